/*
 * Shows a splash screen, then routes to MyMainActivity. onCreate posts message 0 to a handler
 * backed by WelcomeHandlerCallback. routeByInstall opens the main screen at once when one given
 * package is installed. Otherwise it shows a default startup image, which a tap or a message 2
 * three seconds later dismisses. After markReady sets ready, onResume reruns the routing.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrotec.ads.config.PrefUtil;
import com.valrerix.actionpoint.utils.PackageChecker;

public class WelcomeActivity extends Activity {

	Context context;
	FrameLayout adContainer = null;
	Handler handler = new Handler(new WelcomeHandlerCallback(this));

	private ImageView splashView;

	/**
	 * Package-visible static setter for ready; until it is called, onResume does not route.
	 */
	static void markReady(WelcomeActivity activity) {
		activity.ready = true;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_welcome);

		firstRun = PrefUtil.getBoolean(context, "first_run", true);

		adContainer = (FrameLayout) findViewById(R.id.activity_welcome_root_layout);
		splashView = (ImageView) findViewById(R.id.welcome_image);

		handler.sendEmptyMessage(0);
	}

	boolean ready;
	private boolean firstRun;

	final void routeByInstall() {
		boolean qqmgrInstalled = PackageChecker.isInstalled(context,
				"com.tencent.qqpimsecure");

		if (qqmgrInstalled) {
			openMainActivity();

		} else {
			// Any views in the ad container are cleared and the container is hidden before the
			// default image is shown.
			adContainer.removeAllViews();
			adContainer.setVisibility(View.GONE);
			splashView
					.setImageResource(R.drawable.default_startup_background);
			splashView
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancels the pending 3000 ms message 2 before the tap opens the main
							// screen.
							handler.removeMessages(2);
							openMainActivity();
						}
					});
			// Message 2 is posted 3000 ms ahead; a tap on the image removes it first.
			handler.sendEmptyMessageDelayed(2, 3000);
		}
	}

	final void openMainActivity() {
		Intent i = new Intent(this, MyMainActivity.class);
		startActivity(i);
		// The zero transition is applied after both startActivity and finish, so neither the
		// opening nor the closing is animated.
		overridePendingTransition(0, 0);
		finish();
		overridePendingTransition(0, 0);
	}

	protected void onDestroy() {
		super.onDestroy();
		// All three message codes are removed, so no queued step runs against the destroyed
		// activity.
		handler.removeMessages(0);
		handler.removeMessages(1);
		handler.removeMessages(2);
	}

	public boolean onKeyDown(int keycode, KeyEvent event) {
		// Both keys are consumed and return true, so Back cannot leave the splash screen.
		if ((keycode == KeyEvent.KEYCODE_BACK)
				|| (keycode == KeyEvent.KEYCODE_HOME)) {
			return true;
		}
		return super.onKeyDown(keycode, event);
	}

	protected void onResume() {
		super.onResume();
		// Routing runs again on each resume after ready is set, so coming back to this screen
		// routes again.
		if (ready)
			routeByInstall();
	}
}

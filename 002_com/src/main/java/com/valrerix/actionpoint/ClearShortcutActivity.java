/*
 * Dialog-style screen for clearing shortcuts. It hides the icon, swallows the back key and leaves
 * further setup to ClearLayoutListener, which runs on layout passes of the root layout. Its
 * package-private fields and the static helpers startClearTask and markDismissed let the handlers,
 * the listener and ClearTaskThread share its state. Pause and resume are reported to the analytics
 * agent.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.custom.ProgressPopup;
import com.valrerix.actionpoint.model.CleanResult;
import com.umeng.analytics.MobclickAgent;

public class ClearShortcutActivity extends Activity {

	public static void start(Context context) {

		Intent clearActivity = new Intent();
		clearActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		clearActivity.setClass(context, ClearShortcutActivity.class);

		context.startActivity(clearActivity);

	}

	/**
	 * Each call starts a new ClearTaskThread; nothing here prevents runs from overlapping.
	 */
	static void startClearTask(ClearShortcutActivity activity) {
		new ClearTaskThread(activity).start();
	}

	static void markDismissed(ClearShortcutActivity activity) {
		activity.dismissed = true;
	}

	boolean dismissed = false;
	LinearLayout rootLayout;
	Handler fadeOutHandler = new FadeOutHandler(this);
	Handler clearStartHandler = new ClearStartHandler(this);
	SharedPreferences preferences;
	Context context;
	ImageView iconView;
	ImageView cancelView;
	CleanResult cleanResult;
	int totalCount;
	String shortcutName;
	String label;
	ProgressPopup progressPopup;
	View popupView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(-1,-1);
		setContentView(R.layout.activity_clear_shortcut_dialog);
		context = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		iconView = (ImageView) findViewById(R.id.iv_icon);
		iconView.setVisibility(View.GONE);
		cancelView = (ImageView) findViewById(R.id.iv_cancel_dialog);
		rootLayout = (LinearLayout) findViewById(R.id.linear_clear_shortcut);
		// The listener is registered on the view tree and fires on each global layout pass, once
		// views have their sizes.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ClearLayoutListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true, so it cannot close this screen; other keys go to the
		// default handling.
		boolean ret = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			ret = true;
			break;
		}
		return ret ? ret : super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);	        
		super.onPause();
		
	}
	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

}

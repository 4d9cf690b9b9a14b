package com.valrerix.actionpoint.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valrerix.actionpoint.activity.NotificationActivity;
import com.valrerix.actionpoint.utils.IconUtils;

/**
 * The floating point of the earlier generation: an icon in its own window above other apps,
 * moved by dragging. Callers set the static flags before startService:
 * keepRunning true means the point should stay, so a stop while it is still true was not asked
 * for and posts the "service interrupted" notification; needsThemeRefresh/needsIconRefresh ask a
 * running service to reload the icon (theme package or the user's own icon).
 */
public class ActionPointService extends Service {

	/** The point's view while it is shown, else null. */
	public static View pointView;
	public static boolean keepRunning;
	public static boolean needsThemeRefresh;
	public static boolean needsIconRefresh;

	private WindowManager windowManager;
	private WindowManager.LayoutParams params;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		ImageView point = new ImageView(this);
		point.setImageDrawable(IconUtils.getPointIcon(this));
		params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
						: WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.TOP | Gravity.LEFT;
		point.setOnTouchListener(new View.OnTouchListener() {
			private float lastX;
			private float lastY;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					params.x += (int) (event.getRawX() - lastX);
					params.y += (int) (event.getRawY() - lastY);
					windowManager.updateViewLayout(v, params);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
				return true;
			}
		});
		windowManager.addView(point, params);
		pointView = point;
		applyAlpha();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (needsThemeRefresh || needsIconRefresh) {
			needsThemeRefresh = false;
			needsIconRefresh = false;
			((ImageView) pointView).setImageDrawable(IconUtils.getPointIcon(this));
		}
		applyAlpha();
		return START_STICKY;
	}

	/** The transparency chosen on the settings screen ("background_alpha", 0-255). */
	private void applyAlpha() {
		int alpha = getSharedPreferences("action_point", MODE_PRIVATE).getInt("background_alpha", 255);
		pointView.setAlpha(alpha / 255f);
	}

	@Override
	public void onDestroy() {
		if (pointView != null) {
			windowManager.removeView(pointView);
			pointView = null;
		}
		if (keepRunning) {
			NotificationActivity.showNotification(this);
		}
		super.onDestroy();
	}
}

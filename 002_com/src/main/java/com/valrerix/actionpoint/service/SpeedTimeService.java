/*
 * Floating speed control for the foreground app. onCreate copies RemoteTools.jar from assets if it
 * is absent and initialises RemoteToolsLoader. Each start shows a small overlay button and binds
 * the five menu buttons. The add and min buttons step stepIndex through speedSteps, and the first
 * such press starts a SpeedLoopTask thread. The stop and close buttons start a SpeedStopTask
 * thread and reset the index to 10, which is speed 0. The running, stepIndex, lastTick and shifted
 * fields carry state between clicks and those task threads, each of which is given this service.
 */
package com.valrerix.actionpoint.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.FloatingPanel;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.utils.Logger;
import com.valrerix.actionpoint.utils.AssetCopier;
import com.valrerix.actionpoint.utils.RemoteToolsLoader;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SpeedTimeService extends Service implements View.OnClickListener {

	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	SharedPreferences prefs;
	FloatingPanel floatingPanel;
	public static View overlayView;
	View menuView;
	TextView appNameView;
	TextView speedView;
	boolean dragged = false;
	private final String posXKey = "pos_x";
	private final String posYKey = "pos_y";

	/**
	 * There are 21 steps, symmetric around 0 at index 10, running from -999 up to 999.
	 */
	int[] speedSteps = new int[] { -999, -500, -200, -100, -50, -10, -5, -3, -2, -1, 0, 1, 2, 3, 5, 10, 50, 100, 200, 500, 999 };

	boolean running = false;
	/**
	 * Index 10 selects 0, the neutral speed.
	 */
	int stepIndex = 10;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("time_speed", Context.MODE_PRIVATE);

		File file = new File(getFilesDir().getAbsolutePath() + "/RemoteTools.jar");
		// Unlike the ptmem copy, there is no version pref here; only the file's presence decides
		// whether to copy.
		if (!file.exists()) {
			try {
				AssetCopier.copyAsset(this, "RemoteTools.jar", getFilesDir().getAbsolutePath());
				Logger.log("debug", "RemoteTools.jar copy -----------------");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		RemoteToolsLoader.init(this);
	}

	@Override
	public void onDestroy() {
		hideOverlay();
		overlayView = null;
		super.onDestroy();
	}

	/**
	 * Inflates the speed_time_menu layout as the overlay button; the full menu is the separate
	 * speed_time_menu2 layout inflated in onStartCommand.
	 */
	private synchronized void initOverlay() {
		windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

		layoutParams = new WindowManager.LayoutParams();
		layoutParams.x = prefs.getInt(posXKey, 0);
		layoutParams.y = prefs.getInt(posYKey, 0);
		layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

		layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.format = PixelFormat.TRANSLUCENT;

		if (overlayView == null)
			overlayView = View.inflate(this, R.layout.speed_time_menu, null);
		overlayView.setOnTouchListener(new SpeedOverlayTouchListener(this));
	}

	private void showOverlay() {
		if (overlayView != null && !overlayView.isShown()) {
			windowManager.addView(overlayView, layoutParams);
		}
	}

	public final void hideOverlay() {
		if (overlayView != null && overlayView.isShown()) {
			windowManager.removeView(overlayView);
		}
	}

	// A move of more than 20px on either axis counts as a drag, not a tap
	void updateDragState(int startX, int startY, int endX, int endY) {
		if (Math.abs(startX - endX) <= 20 && Math.abs(startY - endY) <= 20) {
			dragged = false;
		} else {
			dragged = true;
		}
	}

	void resetDragState() {
		dragged = false;
	}

	void showMenu() {
		// The panel is created once and reused as a system alert window; the speed text is
		// refreshed from the current index on every open.
		if (floatingPanel == null) {
			floatingPanel = new FloatingPanel(this, menuView);
			floatingPanel.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		speedView.setText(speedSteps[stepIndex] + "");
		AppProcessInfo foregroundApp = getForegroundApp();
		// If the foreground app cannot be found, the last shown app name stays.
		if (foregroundApp != null) {
			appNameView.setText(foregroundApp.getName());
		}
		floatingPanel.showPanel();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The overlay params are built first, but the overlay is added only after the menu
		// listeners are bound.
		initOverlay();
		LayoutInflater inflater = LayoutInflater.from(this);
		// One menu for the service's life: the panel made from it in showMenu keeps showing it.
		if (menuView == null)
			menuView = inflater.inflate(R.layout.speed_time_menu2, null);

		ImageView closeBtn = (ImageView) menuView.findViewById(R.id.speed_time_menu_close);
		ImageView stopBtn = (ImageView) menuView.findViewById(R.id.speed_time_menu_stop);
		ImageView minimizeBtn = (ImageView) menuView.findViewById(R.id.speed_time_menu_redusy);
		ImageView addBtn = (ImageView) menuView.findViewById(R.id.speed_time_menu_add);
		ImageView minBtn = (ImageView) menuView.findViewById(R.id.speed_time_menu_min);

		closeBtn.setOnClickListener(this);
		stopBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);
		minimizeBtn.setOnClickListener(this);
		minBtn.setOnClickListener(this);

		appNameView = (TextView) menuView.findViewById(R.id.speed_time_menu_appname);
		speedView = (TextView) menuView.findViewById(R.id.speed_time_speed_times);

		showOverlay();
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.speed_time_menu_close:
			// The loop is stopped only when it is running and has a start time; otherwise closing
			// just removes the windows and stops the service.
			if (running)
				if (lastTick != 0)
					stopSpeedLoop();
			hideOverlay();
			if (floatingPanel != null)
				floatingPanel.hidePanel();
			stopSelf();
			break;
		case R.id.speed_time_menu_stop:
			if (running) {
				if (lastTick != 0)
					stopSpeedLoop();
			}
			// stopSpeedLoop already resets the index; resetting here also covers the case where no
			// loop was running, so the display always returns to 0.
			stepIndex = 10;
			speedView.setText(speedSteps[stepIndex] + "");
			break;
		case R.id.speed_time_menu_redusy:
			if (floatingPanel != null)
				floatingPanel.hidePanel();
			showOverlay();
			break;
		case R.id.speed_time_menu_min:
			// "min" moves the index down toward -999 and stops at 0. For example, index 10 becomes
			// 9, which shows -1.
			if (stepIndex > 0) {
				stepIndex--;
			}
			// Only the first add or min press starts the loop; later presses just change the index
			// while the loop keeps running.
			if (!running) {
				startSpeedLoop();
			}
			speedView.setText(speedSteps[stepIndex] + "");
			break;
		case R.id.speed_time_menu_add:
			// "add" moves the index up toward 999 and stops at 20.
			if (stepIndex < speedSteps.length - 1) {
				stepIndex++;
			}
			if (!running) {
				startSpeedLoop();
			}
			speedView.setText(speedSteps[stepIndex] + "");
			break;
		default:
			break;
		}
	}

	/**
	 * ICE_CREAM_SANDWICH is API level 14.
	 */
	public static boolean isApi14OrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	long lastTick = 0;
	// ms the loop has moved the clock ahead so far
	long shifted = 0;

	private void startSpeedLoop() {

		// running is set before the thread starts, so a second add or min press made before the
		// thread runs does not start another loop.
		running = true;
		// Set with running, so stop and close find the loop before its first tick.
		lastTick = System.currentTimeMillis();
		Thread thread = new Thread(new SpeedLoopTask(this));
		thread.start();
	}

	private void stopSpeedLoop() {
		// The index is reset here as well, so any stop returns the selection to 0. The restore
		// work runs on its own thread rather than on the click thread.
		running = false;
		stepIndex = 10;
		Thread thread = new Thread(new SpeedStopTask(this));
		thread.start();
	}

	/**
	 * Same lookup as in GameModifierService: the top activity of the most recent task, with any
	 * exception giving null.
	 */
	final AppProcessInfo getForegroundApp() {
		AppProcessInfo detail = null;
		try {
			ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
			ComponentName topActivity = tasks.get(0).topActivity;
			detail = new AppProcessInfo();
			String packageName = topActivity.getPackageName();
			detail.setPackageName(packageName);
			detail = resolveAppInfo(detail);
		} catch (Exception e) {
			e.printStackTrace();
			detail = null;
		}

		return detail;
	}

	/**
	 * The icon and label are left unset when the package is unknown, and the pid is taken from the
	 * first process named after the package.
	 */
	private AppProcessInfo resolveAppInfo(AppProcessInfo appInfo) {
		PackageManager packageManager = getPackageManager();

		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(appInfo.getPackageName(), 0);
			appInfo.setIcon(packageInfo.applicationInfo.loadIcon(packageManager));
			appInfo.setName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
		} catch (PackageManager.NameNotFoundException e) {
		}

		ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo app : apps) {

			if (app.processName.equals(appInfo.getPackageName())) {
				appInfo.setPid(app.pid);
				break;
			}
		}

		Logger.log("debug", "pid : " + appInfo.getPid() + "  sname : " + appInfo.getName());
		return appInfo;
	}

}

/*
 * Runs a floating panel for editing values in the foreground app. onCreate copies the "ptmem"
 * asset into the files directory and initialises GameCheatNative. Each start command binds the
 * menu views and shows a small overlay button at the position saved under "pos_x"/"pos_y".
 * showMenu opens the menu panel for the current foreground app. The start button and the two apply
 * buttons each store a target value and set the shared mode field, then run a GameCheatTask that
 * is given this service. The overlay, panel, pid and mode persist across clicks, so the order of
 * button presses decides what each task sees.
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
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.FloatingPanel;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.utils.AppIconLoader;
import com.valrerix.actionpoint.utils.AssetCopier;
import com.valrerix.actionpoint.utils.GameCheatNative;
import com.valrerix.actionpoint.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class GameModifierService extends Service implements View.OnClickListener {

	/**
	 * Parsed from the y and x inputs in onClick; -1 marks a failed parse, and then no task is
	 * started.
	 */
	int targetY;
	int targetX;

	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	/**
	 * Pid of the app the panel was last set up for; showMenu compares against it to decide whether
	 * to reset the search.
	 */
	int lastPid;
	Button xApplyButton;
	private Button yApplyButton;
	SharedPreferences prefs;
	FloatingPanel floatingPanel;
	/**
	 * Static, so every instance shares one overlay. initOverlay inflates it only once but attaches
	 * a new touch listener each time; onDestroy drops it with the service's context.
	 */
	public static View overlayView;
	View menuView;
	ImageView startButton;
	TextView appNameView;
	TextView infoView;
	TextView tipView;
	EditText xInput;
	EditText yInput;
	LinearLayout inputPanel;
	LinearLayout progressPanel;
	ImageView appIconView;
	boolean dragged = false;
	private final String posXKey = "pos_x";
	private final String posYKey = "pos_y";

	/**
	 * Set just before each GameCheatTask starts: 3 from the start button, 2 from the y apply
	 * button, 1 from the x apply button.
	 */
	int mode = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		prefs = getSharedPreferences("game_change", Context.MODE_PRIVATE);

		File file = new File(getFilesDir().getAbsolutePath() + "/ptmem");
		// The copy runs when the file is missing or the "ptmem_version" pref is 0 or absent, as on
		// a first run. If the copy throws, the pref stays unset, so the next onCreate tries again.
		if (!file.exists() || prefs.getInt("ptmem_version", 0) <= 0) {
			try {
				AssetCopier.copyAsset(this, "ptmem", getFilesDir().getAbsolutePath());
				prefs.edit().putInt("ptmem_version", 1).commit();
				Logger.log("debug", "ptmem copy -----------------");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Runs whether or not the copy succeeded.
		GameCheatNative.init();

	}

	/**
	 * Rebuilds the layout params on every start, so a position saved since the last start is
	 * picked up. FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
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
			overlayView = View.inflate(this, R.layout.game_cheat_start, null);
		overlayView.setOnTouchListener(new GameOverlayTouchListener(this));
	}

	private void showOverlay() {
		// The isShown guard avoids adding a view that is already attached, which WindowManager
		// rejects.
		if (overlayView != null && !overlayView.isShown()) {
			windowManager.addView(overlayView, layoutParams);
		}
	}

	public final void hideOverlay() {
		// Guarded the same way, so the close button and onDestroy can both call this without
		// removing the view twice.
		if (overlayView != null && overlayView.isShown()) {
			windowManager.removeView(overlayView);
		}
	}

	// A move of more than 20px on either axis counts as a drag, not a tap
	void updateDragState(int startX, int startY, int endX, int endY) {
		// Example: a move from (100,100) to (115,90) is a tap; a move to (125,100) is a drag.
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
		// Both inputs are cleared on every open, even when the app has not changed.
		xInput.setText("");
		yInput.setText("");
		if (floatingPanel == null) {
			floatingPanel = new FloatingPanel(this, menuView);
			// The panel is created once and then reused; its window is raised to a system alert so
			// it shows over other apps.
			floatingPanel.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		floatingPanel.showPanel();
		AppProcessInfo appInfo = getForegroundApp();
		// Reset the search only when the foreground process changed
		if (appInfo != null && appInfo.getPid() != lastPid) {
			lastPid = appInfo.getPid();
			appIconView.setImageDrawable(AppIconLoader.loadIcon(getApplicationContext(), appInfo.getPackageName()));
			appNameView.setText("[" + appInfo.getName() + "]");
			tipView.setVisibility(View.VISIBLE);
			inputPanel.setVisibility(View.GONE);
			tipView.setText(R.string.cheat_tip_third);
			// The native search is reset only together with this UI reset.
			GameCheatNative.reset();
		}
	}

	@Override
	public void onDestroy() {
		hideOverlay();
		overlayView = null;
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// One menu for the service's life: the panel made from it in showMenu keeps showing it, and
		// every field below points into it.
		if (menuView == null)
			menuView = View.inflate(this, R.layout.game_cheat_menu, null);

		ImageView closeBtn = (ImageView) menuView.findViewById(R.id.cheat_menu_close);
		startButton = (ImageView) menuView.findViewById(R.id.cheat_menu_start);
		ImageView minimizeBtn = (ImageView) menuView.findViewById(R.id.cheat_menu_redusy);

		closeBtn.setOnClickListener(this);
		startButton.setOnClickListener(this);
		minimizeBtn.setOnClickListener(this);

		appNameView = (TextView) menuView.findViewById(R.id.cheat_menu_appname);
		infoView = (TextView) menuView.findViewById(R.id.cheat_memory_info);
		tipView = (TextView) menuView.findViewById(R.id.cheat_menu_tip);
		xInput = (EditText) menuView.findViewById(R.id.value_x);
		xApplyButton = (Button) menuView.findViewById(R.id.value_x_apply);
		yInput = (EditText) menuView.findViewById(R.id.value_y);
		yApplyButton = (Button) menuView.findViewById(R.id.value_y_apply);
		inputPanel = (LinearLayout) menuView.findViewById(R.id.cheat_panel_ll_input);
		progressPanel = (LinearLayout) menuView.findViewById(R.id.cheat_panel_ll_progress);
		appIconView = (ImageView) menuView.findViewById(R.id.cheat_menu_icon);
		xApplyButton.setOnClickListener(this);
		yApplyButton.setOnClickListener(this);

		// A phone keypad suits numeric entry, but onClick still validates the parsed number.
		xInput.setInputType(InputType.TYPE_CLASS_PHONE);
		yInput.setInputType(InputType.TYPE_CLASS_PHONE);

		// initOverlay must run first, because showOverlay uses the windowManager and layoutParams
		// it sets.
		initOverlay();
		showOverlay();

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Fills the icon and label from the package manager and leaves them unset if the package is
	 * not found. The pid comes from the first running process whose name equals the package name;
	 * if none matches, the pid keeps whatever default AppProcessInfo has.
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

	/**
	 * Uses the top activity of the most recent running task. Any exception, such as an empty task
	 * list, makes this return null.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Hides the panel and the overlay and then stops the service; onDestroy calls hideOverlay
		// again, and the isShown guard makes that a no-op.
		case R.id.cheat_menu_close:
			if (floatingPanel != null)
				floatingPanel.hidePanel();
			hideOverlay();
			stopSelf();
			break;
		// Starts a new search for the current foreground app. lastPid is recorded so that a later
		// showMenu for the same pid keeps the search.
		case R.id.cheat_menu_start:
			AppProcessInfo appInfo = getForegroundApp();
			if (appInfo == null)
				break;
			lastPid = appInfo.getPid();
			appIconView.setImageDrawable(AppIconLoader.loadIcon(getApplicationContext(), appInfo.getPackageName()));
			appNameView.setText("[" + appInfo.getName() + "]");
			tipView.setVisibility(View.VISIBLE);
			inputPanel.setVisibility(View.GONE);
			tipView.setText(R.string.cheat_tip_third);
			xInput.setText("");
			mode = 3;
			GameCheatTask task = new GameCheatTask(this);
			task.execute();
			break;
		// Minimising swaps the panel back to the small overlay button.
		case R.id.cheat_menu_redusy:
			if (floatingPanel != null)
				floatingPanel.hidePanel();
			showOverlay();
			break;
		case R.id.value_y_apply:
			targetY = -1;
			try {
				// Input is trimmed before parsing: " 12 " gives 12, while "abc" shows a toast and
				// leaves -1. A negative entry such as "-5" parses but fails the >= 0 check, so it
				// is dropped with no toast.
				String yValue = yInput.getText().toString().trim();
				targetY = Integer.parseInt(yValue);
			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(), R.string.cheat_tip_fail_value, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			if (targetY >= 0) {
				mode = 2;
				new GameCheatTask(this).execute();
			}
			break;
		case R.id.value_x_apply:
			targetX = -1;
			try {
				String xValue = xInput.getText().toString().trim();
				targetX = Integer.parseInt(xValue);
			} catch (NumberFormatException e) {
				Toast.makeText(getApplicationContext(), R.string.cheat_tip_fail_value, Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			if (targetX >= 0) {
				// Unlike the y path, this one also shows the progress panel and disables the x
				// input, its button and the start button. They stay disabled until something
				// re-enables them.
				progressPanel.setVisibility(View.VISIBLE);
				inputPanel.setVisibility(View.GONE);
				tipView.setVisibility(View.GONE);
				xInput.setEnabled(false);
				xApplyButton.setClickable(false);
				startButton.setEnabled(false);
				mode = 1;
				new GameCheatTask(this).execute();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Built when the service instance is constructed, from the service itself.
	 */
	Handler handler = new GameModifierHandler(this);

}

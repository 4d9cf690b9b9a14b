package com.valrerix.actionpoint.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.custom.NotificationSink;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.storage.AppConfig;

/**
 * Runs while the floating window switch is on: sets up FloatingWindowManager, shows the floating
 * bar, and removes every overlay when it is stopped.
 */
public class WindowManagerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		FloatingWindowManager manager = FloatingWindowManager.getInstance();
		manager.setContext(this);
		manager.setWindowManager(windowManager);
		manager.setSettings(new AppConfig(this));
		manager.setCallback(new NotificationSink(this, windowManager));
	}

	/**
	 * Every start (also a repeated one) shows the bar; a bar already on screen is only laid out
	 * again.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SettingFragment.serviceStarted = true;
		FloatingWindowManager.getInstance().getHandler().sendEmptyMessage(64);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		SettingFragment.serviceStarted = false;
		// bar, message box and toolbar
		FloatingWindowManager.getInstance().getHandler().sendEmptyMessage(63);
		FloatingWindowManager.getInstance().getHandler().sendEmptyMessage(86);
		FloatingWindowManager.getInstance().getHandler().sendEmptyMessage(88);
		super.onDestroy();
	}
}

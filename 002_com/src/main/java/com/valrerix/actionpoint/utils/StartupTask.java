package com.valrerix.actionpoint.utils;

import android.content.Context;

import java.io.File;

/**
 * Start-up work of MainDialogActivity: makes the folders the app saves into, the screenshot
 * folder chosen in the settings ("screen_shot_sdcard_path") and the folder of the own point icon.
 */
public class StartupTask {

	private final Context context;

	public StartupTask(Context context) {
		this.context = context;
	}

	public void run() {
		String screenshotDir = PrefsUtils.getString("screen_shot_sdcard_path", context);
		if (screenshotDir != null) {
			new File(screenshotDir).mkdirs();
		}
		new File(IconStorage.iconDir).mkdirs();
	}
}

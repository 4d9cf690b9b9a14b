package com.valrerix.actionpoint.utils;

import android.os.Environment;

import java.io.File;

public final class Constants {

	/**
	 * The app's folder on the SD card (no trailing separator).
	 */
	public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ File.separator + "actionpoint";
}

package com.valrerix.actionpoint.utils;

import android.os.Environment;

public final class ConnectionCheck {

	/**
	 * True when the external storage (SD card) is mounted and can be read and written.
	 */
	public static boolean isAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

package com.valrerix.actionpoint.utils;

import android.os.Environment;

public final class StorageCheck {

	/**
	 * True when the external storage (SD card) is mounted and can be read and written.
	 */
	public static boolean isMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}

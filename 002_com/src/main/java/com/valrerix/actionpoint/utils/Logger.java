/*
 * Thin wrappers over android.util.Log; log and debug both write at debug level, info at info
 * level.
 */
package com.valrerix.actionpoint.utils;

import android.util.Log;

public final class Logger {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}

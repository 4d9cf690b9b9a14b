/*
 * Thin wrappers over Android's debug and info logs. debug takes any objects and turns null into
 * "null".
 */
package com.talrotec.ads.config;

import android.util.Log;

/** The ad client's log lines. */
public final class LogUtil {

	public static void debug(Object tag, Object msg) {
		Log.d(String.valueOf(tag), String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}

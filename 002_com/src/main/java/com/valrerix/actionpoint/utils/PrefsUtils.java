package com.valrerix.actionpoint.utils;

import android.content.Context;

/**
 * String settings of the earlier screens, kept in the "action_point" preferences.
 */
public final class PrefsUtils {

	private static final String PREFS_NAME = "action_point";

	/** Returns the stored value, or null when the key was never set. */
	public static String getString(String key, Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(String key, String value, Context context) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}

package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records of themes paid for with points, one per theme package, in the "pay_record" preferences.
 */
public final class PayRecordStore {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("pay_record", Context.MODE_PRIVATE);
	}

	public static boolean hasPayRecord(Context context, String packageName) {
		return prefs(context).getBoolean(packageName, false);
	}

	public static void addPayRecord(Context context, String packageName) {
		prefs(context).edit().putBoolean(packageName, true).commit();
	}

	public static void removePayRecord(Context context, String packageName) {
		prefs(context).edit().remove(packageName).commit();
	}
}

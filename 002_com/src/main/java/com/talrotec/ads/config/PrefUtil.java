package com.talrotec.ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad client's preferences: tracker marks, saved activation data, and flags the app reads
 * through it (such as "first_run").
 */
public final class PrefUtil {

	private static final String NAME = "talrotec_ads";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	/** Keeps the list in its order, as a JSON array text. */
	public static void putList(Context context, String key, List list) {
		prefs(context).edit().putString(key, new JSONArray(list).toString()).commit();
	}

	/** The list putList kept, or null. */
	public static List<String> getList(Context context, String key) {
		String text = prefs(context).getString(key, null);
		if (text == null) {
			return null;
		}
		try {
			JSONArray array = new JSONArray(text);
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				list.add(array.getString(i));
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static boolean getBoolean(Context context, String key) {
		return getBoolean(context, key, false);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}
}

package com.valrerix.actionpoint.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * Reports the start of the main screen to the statistics service.
 */
public final class StatsInitializer {

	public static void init(Context context) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("package", context.getPackageName());
		MobclickAgent.onEvent(context, "start", map);
	}
}

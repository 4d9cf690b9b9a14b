/*
 * Stand-in for the Umeng analytics SDK (MobclickAgent): it is not rebuilt here. It keeps the
 * calls that the app makes in a local list, so the app runs without the analytics service.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

	public static final List<String> events = new ArrayList<String>();

	public static void onResume(Context context) {
		events.add("resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		events.add("pause " + context.getClass().getSimpleName());
	}

	public static void updateOnlineConfig(Context context) {
		events.add("start " + context.getClass().getSimpleName());
	}

	public static void onEvent(Context context, String event, Map<String, String> values) {
		events.add(event + " " + values);
	}
}

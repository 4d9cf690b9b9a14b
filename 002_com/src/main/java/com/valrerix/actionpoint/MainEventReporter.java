package com.valrerix.actionpoint;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports to analytics that the promoted app was opened from MainActivity's logo (recorded in the
 * "start" preference), once per opening.
 */
final class MainEventReporter implements Runnable {

	private final MainActivity activity;

	MainEventReporter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String started = activity.prefs.getString("start", null);
		if (started != null) {
			Map<String, String> values = new HashMap<String, String>();
			values.put("package", started);
			MobclickAgent.onEvent(activity, "expand_start", values);
			activity.prefs.edit().remove("start").commit();
		}
	}
}

/*
 * Reads the point's switch state and sends it to Umeng as an "action_point_state" event with one
 * "state" value.
 */
package com.valrerix.actionpoint;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports to analytics, at each start of MainDialogActivity, whether the point is switched on.
 */
final class DialogEventReporter implements Runnable {

	private final MainDialogActivity activity;

	DialogEventReporter(MainDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// A missing key counts as switched on, so before any choice is stored the event says "on".
		boolean on = activity.getSharedPreferences("action_point", Context.MODE_PRIVATE)
				.getBoolean("action_point_button_state", true);
		Map<String, String> values = new HashMap<String, String>();
		values.put("state", on ? "on" : "off");
		MobclickAgent.onEvent(activity, "action_point_state", values);
	}
}

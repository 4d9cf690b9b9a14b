package com.valrerix.actionpoint;

import org.json.JSONException;

import com.valrerix.actionpoint.config.AppConfig;

/**
 * Loads the expand file (the promoted app) for MainActivity, from the server or else from the
 * copy kept by DialogExpandChecker, and asks the screen to show its logo (message 1).
 */
final class MainExpandLoader implements Runnable {

	private final MainActivity activity;

	MainExpandLoader(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String text = DialogExpandChecker.read(activity.expandUrl);
		if (text == null) {
			text = activity.prefs.getString("expand", null);
		}
		if (text == null) {
			return;
		}
		try {
			activity.config = new AppConfig(text);
			activity.updateHandler.sendEmptyMessage(1);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

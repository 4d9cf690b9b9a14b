package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;

/**
 * MainActivity's handler: message 1 (the promoted app's config is loaded) loads its logo.
 */
final class MainHandler extends Handler {

	private final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			MainActivity.loadLogo(activity);
		}
	}
}

package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 (sent 300 ms after the service was restarted) closes NotificationActivity, which has
 * no screen of its own.
 */
final class NotificationHandler extends Handler {

	private final NotificationActivity activity;

	NotificationHandler(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.finish();
		}
	}
}

package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valrerix.actionpoint.R;

/**
 * ChangeThemeActivity's updateHandler: message 1 is sent delayed with every points purchase and
 * removed when the answer comes; when it arrives, the purchase got no answer in time, so the
 * screen takes purchases again and shows the network error.
 */
final class ChangeThemeTimeoutHandler extends Handler {

	static final int MSG_TIMEOUT = 1;
	static final long TIMEOUT_MILLIS = 15000;

	private final ChangeThemeActivity activity;

	ChangeThemeTimeoutHandler(ChangeThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_TIMEOUT) {
			activity.enabled = true;
			Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
		}
	}
}

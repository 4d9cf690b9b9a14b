/*
 * Keeps the two check boxes of Setting4TopMenuActivity mutually exclusive: each message checks one
 * box and clears the other. Any message code other than 1 or 2 changes nothing.
 */
package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows the top-menu mode in Setting4TopMenuActivity: message 1 locked, message 2 floating.
 */
final class TopMenuHandler extends Handler {

	private final Setting4TopMenuActivity activity;

	TopMenuHandler(Setting4TopMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.lockCheckBox.setChecked(true);
			activity.floatingCheckBox.setChecked(false);
		} else if (msg.what == 2) {
			activity.floatingCheckBox.setChecked(true);
			activity.lockCheckBox.setChecked(false);
		}
	}
}

/*
 * Writes each message's string, taken from msg.obj, into AdKillerActivity.statusText, on the
 * thread whose Looper this handler was created on.
 */
package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;

final class AdKillerHandler extends Handler {
	final AdKillerActivity activity;

	AdKillerHandler(AdKillerActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * Shows the progress text given in msg.obj.
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.statusText.setText((String) msg.obj);
	}
}

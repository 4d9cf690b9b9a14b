package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class BootReceiverHandler extends Handler {
	final BootStartAppManager activity;
	/**
	 * Every boot receiver found so far; the list's adapter shows this list.
	 */
	final List items = new ArrayList();

	BootReceiverHandler(BootStartAppManager theActivity) {
		activity = theActivity;
	}

	/**
	 * Message 1 adds an app's receivers (msg.obj) to the list.
	 */
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1 && !activity.destroyed) {
			items.addAll((List) msg.obj);
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}

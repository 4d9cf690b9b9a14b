package com.valrerix.actionpoint.activity;

import android.os.Handler;
import android.os.Message;

/**
 * ChangeThemeActivity's refreshHandler: message 1 carries the point balance in arg1 and shows it.
 */
final class PointsHandler extends Handler {

	private final ChangeThemeActivity activity;

	PointsHandler(ChangeThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			ChangeThemeActivity.pointCount = msg.arg1;
			if (activity.countView != null) {
				activity.countView.setText(msg.arg1 + "");
			}
		}
	}
}

/*
 * Blocks a second purchase with activity.enabled, arms a 15-second timeout message on
 * updateHandler, and then asks the points SDK to spend ICON_PRICE. The SDK answers through
 * onSpent, which reports the balance through onPoints.
 */
package com.valrerix.actionpoint.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.opda.android.zentry.PointsCallback;
import cn.com.opda.android.zentry.ZentryClient;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.utils.StringLookup;

/**
 * "OK" in the "own icon costs 50 points" dialog: spends the points through the points SDK. Only
 * when they are paid is "allow_change_icon" recorded, and the icon chooser opens.
 */
final class ConfirmListener implements View.OnClickListener, PointsCallback {

	static final int ICON_PRICE = 50;

	private final ChangeThemeActivity activity;
	private final CustomDialog dialog;

	ConfirmListener(ChangeThemeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A purchase is already pending: the dialog still closes, but no second spend starts.
		if (!activity.enabled) {
			return;
		}
		activity.enabled = false;
		activity.updateHandler.sendEmptyMessageDelayed(ChangeThemeTimeoutHandler.MSG_TIMEOUT,
				ChangeThemeTimeoutHandler.TIMEOUT_MILLIS);
		new ZentryClient(this).spendPoints(activity, ICON_PRICE);
	}

	@Override
	public void onPoints(int points) {
		// Forwards the balance as arg1 of message 1 to refreshHandler, so the display is updated
		// on that handler's thread.
		activity.refreshHandler.obtainMessage(1, points, 0).sendToTarget();
	}

	@Override
	public void onSpent(boolean paid, int points) {
		// The timeout is cancelled first, so ChangeThemeTimeoutHandler shows no network error
		// after an answer has arrived.
		activity.updateHandler.removeMessages(ChangeThemeTimeoutHandler.MSG_TIMEOUT);
		activity.enabled = true;
		onPoints(points);
		if (paid) {
			activity.prefs.edit()
					.putString("allow_change_icon", StringLookup.lookup("allow_change_icon1")).commit();
			activity.onClick(activity.findViewById(R.id.icon_layout));
		} else {
			Toast.makeText(activity, R.string.points_not_enough, Toast.LENGTH_SHORT).show();
		}
	}
}

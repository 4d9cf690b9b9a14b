/*
 * onClick blocks further payments through activity.enabled, schedules a timeout message on
 * updateHandler and starts spendPoints with this object as callback. onSpent cancels that timeout,
 * re-enables payments and forwards the new balance through onPoints to refreshHandler. Only then
 * does it either record and apply the theme or show the not-enough-points toast.
 */
package com.valrerix.actionpoint.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.opda.android.zentry.PointsCallback;
import cn.com.opda.android.zentry.ZentryClient;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ThemeGridAdapter;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.utils.PayRecordStore;

/**
 * "OK" in the theme price dialog of ChangeThemeActivity's theme grid: spends the points through
 * the points SDK. Only when they are paid is the theme recorded in PayRecordStore and put to use.
 */
public final class ThemePayListener implements View.OnClickListener, PointsCallback {

	private final ChangeThemeActivity activity;
	private final ThemeGridAdapter adapter;
	private final CustomDialog dialog;
	private final String packageName;
	private final int price;

	public ThemePayListener(ChangeThemeActivity activity, ThemeGridAdapter adapter, CustomDialog dialog,
			String packageName, int price) {
		this.activity = activity;
		this.adapter = adapter;
		this.dialog = dialog;
		this.packageName = packageName;
		this.price = price;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// While a payment is pending, a second tap only closes the dialog.
		if (!activity.enabled) {
			return;
		}
		activity.enabled = false;
		// If the SDK never answers, MSG_TIMEOUT reaches the update handler after TIMEOUT_MILLIS;
		// onSpent removes it once an answer arrives.
		activity.updateHandler.sendEmptyMessageDelayed(ChangeThemeTimeoutHandler.MSG_TIMEOUT,
				ChangeThemeTimeoutHandler.TIMEOUT_MILLIS);
		new ZentryClient(this).spendPoints(activity, price);
	}

	@Override
	public void onPoints(int points) {
		// Message 1 carries the balance in arg1 and is handled on the handler's own thread,
		// whichever thread the SDK calls back on.
		activity.refreshHandler.obtainMessage(1, points, 0).sendToTarget();
	}

	@Override
	public void onSpent(boolean paid, int points) {
		activity.updateHandler.removeMessages(ChangeThemeTimeoutHandler.MSG_TIMEOUT);
		activity.enabled = true;
		// The returned balance is shown whether or not the payment went through.
		onPoints(points);
		if (paid) {
			// The purchase is recorded before the theme is applied.
			PayRecordStore.addPayRecord(activity, packageName);
			adapter.applyTheme(packageName);
		} else {
			Toast.makeText(activity, R.string.points_not_enough, Toast.LENGTH_SHORT).show();
		}
	}
}

package com.valrerix.actionpoint.activity;

import cn.com.opda.android.zentry.PointsCallback;

/**
 * Receives the point balance from the points SDK and shows it on ChangeThemeActivity.
 */
final class ZentryListener implements PointsCallback {

	private final ChangeThemeActivity activity;

	ZentryListener(ChangeThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPoints(int points) {
		activity.refreshHandler.obtainMessage(1, points, 0).sendToTarget();
	}

	@Override
	public void onSpent(boolean paid, int points) {
		onPoints(points);
	}
}

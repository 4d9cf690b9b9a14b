/*
 * Closes the icon chooser, stores custom_point_icon as false and puts the stock image in the
 * activity's preview. If the floating point is on screen, it also flags the running service to
 * reload its icon.
 */
package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.service.ActionPointService;

/**
 * "Default icon" in the icon chooser: drops the own icon and has a shown point reload its icon.
 */
final class ResetIconListener implements View.OnClickListener {

	private final ChangeThemeActivity activity;
	private final CustomDialog dialog;

	ResetIconListener(ChangeThemeActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// commit() writes synchronously, so the preference is stored before the service start
		// below.
		activity.prefs.edit().putBoolean("custom_point_icon", false).commit();
		activity.iconView.setImageResource(R.drawable.action_point_button_img);
		// A point view that is null or hidden needs no refresh, and the two static flags are set
		// before startService is called.
		if (ActionPointService.pointView != null && ActionPointService.pointView.isShown()) {
			ActionPointService.keepRunning = true;
			ActionPointService.needsIconRefresh = true;
			activity.startService(new Intent(activity, ActionPointService.class));
		}
	}
}

/*
 * Cancel button of the SD card path dialog: it only dismisses the dialog and leaves the stored
 * save path untouched.
 */
package com.valrerix.actionpoint.activity;

import android.view.View;

import com.valrerix.actionpoint.custom.CustomDialog;

final class SdcardPathCancelListener implements View.OnClickListener {
	final ScreenShotSettingActivity activity;
	private final CustomDialog dialog;

	SdcardPathCancelListener(ScreenShotSettingActivity theActivity, CustomDialog theDialog) {
		activity = theActivity;
		dialog = theDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}

package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

/**
 * 确定: installs the app of the ad shown in the exit dialog ("点击确定安装"), if there is one, and
 * closes the dialog; the app stays open.
 */
final class ExitConfirmListener implements View.OnClickListener {

	final MyMainActivity activity;
	private final AlertDialogBuilder dialog;

	ExitConfirmListener(MyMainActivity activity, AlertDialogBuilder dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (activity.adData != null) {
			activity.adData.onClicked(activity.adView);
		}
		dialog.dismiss();
	}
}

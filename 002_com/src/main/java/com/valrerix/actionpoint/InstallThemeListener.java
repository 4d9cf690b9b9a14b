package com.valrerix.actionpoint;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrerix.actionpoint.custom.CustomDialog;

/**
 * "Install" in MainActivity's theme dialog: opens the store page of the theme app
 * ("<app package>.theme"), which the theme screen needs.
 */
final class InstallThemeListener implements View.OnClickListener {

	private final MainActivity activity;
	private final CustomDialog dialog;

	InstallThemeListener(MainActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName() + ".theme"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}

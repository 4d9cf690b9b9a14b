package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.custom.LoadingDialog;

final class UninstallClickListener implements android.view.View.OnClickListener {
	final AppUninstallActivity activity;
	private final LoadingDialog dialog;

	UninstallClickListener(AppUninstallActivity theActivity, LoadingDialog theDialog) {
		activity = theActivity;
		dialog = theDialog;
	}

	/**
	 * Starts the package check in the background. The dialog is dismissed at once, without waiting
	 * for the result.
	 */
	public final void onClick(View v) {
		Thread checkThread = new Thread(new UninstallRunnable(this));
		checkThread.start();
		dialog.dismiss();
	}
}

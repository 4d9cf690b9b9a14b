/*
 * On click, starts a background thread that runs RootToolCheckRunnable for the owning
 * AppUninstallActivity, then dismisses the prompt dialog; the check keeps running after the dialog
 * is gone.
 */
package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.custom.PromptDialog;

final class GrantRootConfirmListener implements android.view.View.OnClickListener {
	final AppUninstallActivity activity;
	private final PromptDialog dialog;

	GrantRootConfirmListener(AppUninstallActivity theActivity, PromptDialog theDialog) {
		activity = theActivity;
		dialog = theDialog;
	}

	public final void onClick(View v) {
		Thread checkThread = new Thread(new RootToolCheckRunnable(this));
		checkThread.start();
		dialog.dismiss();
	}
}

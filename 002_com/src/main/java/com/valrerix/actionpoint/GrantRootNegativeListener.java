/*
 * Cancel button of DialogActivity's root prompt: it takes the same closing steps as
 * GrantRootPositiveListener but starts no download.
 */
package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.custom.AlertDialogBuilder;
import com.valrerix.actionpoint.view.FloatingBarFactory;

/**
 * 取消: closes the prompt and its screen, and brings the floating bar back.
 */
final class GrantRootNegativeListener implements View.OnClickListener {
	final DialogActivity activity;
	private final AlertDialogBuilder dialog;

	GrantRootNegativeListener(DialogActivity theActivity, AlertDialogBuilder theDialog) {
		activity = theActivity;
		dialog = theDialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		activity.finish();
		// The floating bar is updated through the window manager's shared handler after the screen
		// is finished, the same last step as the positive button.
		FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
	}
}

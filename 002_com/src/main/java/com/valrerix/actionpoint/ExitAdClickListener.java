package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

/**
 * A tap on the exit dialog's ad opens the ad and closes the dialog.
 */
final class ExitAdClickListener implements View.OnClickListener {

	final MyMainActivity activity;
	private final AlertDialogBuilder dialog;

	ExitAdClickListener(MyMainActivity activity, AlertDialogBuilder dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		activity.adData.onClicked(view);
		dialog.dismiss();
	}
}

package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

/**
 * 退出: closes the dialog and leaves the app through the exit path.
 */
final class ExitQuitListener implements View.OnClickListener {

	final MyMainActivity activity;
	private final AlertDialogBuilder dialog;

	ExitQuitListener(MyMainActivity activity, AlertDialogBuilder dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		MyMainActivity.exitApp(activity);
	}
}

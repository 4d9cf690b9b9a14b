package com.valrerix.actionpoint;

import android.content.Intent;
import android.view.View;

/**
 * The settings button of MainDialogActivity opens the settings screen, MainActivity.
 */
final class SettingClickListener implements View.OnClickListener {

	private final MainDialogActivity activity;

	SettingClickListener(MainDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainActivity.class));
	}
}

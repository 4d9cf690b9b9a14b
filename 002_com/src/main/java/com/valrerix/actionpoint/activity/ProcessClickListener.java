/*
 * Click listener on ProcessManagerActivity that opens ProcessWhiteActivity, started from the
 * stored activity.
 */
package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.view.View;

final class ProcessClickListener implements View.OnClickListener {
	final ProcessManagerActivity activity;

	ProcessClickListener(ProcessManagerActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * The white list row opens the white list.
	 */
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ProcessWhiteActivity.class));
	}
}

/*
 * Click listener that finishes the activity it was built with, serving as a back-button handler.
 */
package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private final Activity activity;
	
	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

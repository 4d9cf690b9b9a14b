package com.valrerix.actionpoint;

import android.view.View;

/**
 * 取消: closes the prompt's screen, and the prompt with it.
 */
final class GrantRootNegativeListener implements View.OnClickListener {
	final DialogActivity activity;

	GrantRootNegativeListener(DialogActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

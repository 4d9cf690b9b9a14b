package com.valrerix.actionpoint;

import android.view.View;

/**
 * Clears the search text of LinkmanActivity, which shows all contacts again.
 */
final class LinkmanClearListener implements View.OnClickListener {

	private final LinkmanActivity activity;

	LinkmanClearListener(LinkmanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchBox.setText("");
	}
}

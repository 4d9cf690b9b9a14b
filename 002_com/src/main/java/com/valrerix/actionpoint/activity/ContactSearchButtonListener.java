package com.valrerix.actionpoint.activity;

import android.view.View;

/**
 * The search button of LinkmanActivity: filters the contacts by the text in the search box.
 */
final class SearchButtonListener implements View.OnClickListener {

	private final LinkmanActivity activity;

	SearchButtonListener(LinkmanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SearchTextWatcher(activity).afterTextChanged(activity.searchBox.getText());
	}
}

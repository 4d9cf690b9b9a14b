package com.valrerix.actionpoint.activity;

import android.view.View;

/**
 * The search button of ShortcutActivity: filters the apps by the text in the search box.
 */
final class SearchClickListener implements View.OnClickListener {

	private final ShortcutActivity activity;

	SearchClickListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new SearchTextWatcher2(activity).afterTextChanged(activity.searchInput.getText());
	}
}

package com.valrerix.actionpoint.activity;

import android.view.View;

/**
 * The search button of ShortcutActivity: filters the apps by the text in the search box.
 */
final class AppSearchButtonListener implements View.OnClickListener {

	private final ShortcutActivity activity;

	AppSearchButtonListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AppSearchTextWatcher(activity).afterTextChanged(activity.searchInput.getText());
	}
}

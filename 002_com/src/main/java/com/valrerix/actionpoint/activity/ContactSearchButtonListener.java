package com.valrerix.actionpoint.activity;

import android.view.View;

/**
 * The search button of LinkmanActivity: filters the contacts by the text in the search box.
 */
final class ContactSearchButtonListener implements View.OnClickListener {

	private final LinkmanActivity activity;

	ContactSearchButtonListener(LinkmanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ContactSearchTextWatcher(activity).afterTextChanged(activity.searchBox.getText());
	}
}

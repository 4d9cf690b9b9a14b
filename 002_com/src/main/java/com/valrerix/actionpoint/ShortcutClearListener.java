package com.valrerix.actionpoint;

import android.view.View;

/**
 * Clears the search text of ShortcutActivity, which shows all apps again.
 */
final class ShortcutClearListener implements View.OnClickListener {

	private final ShortcutActivity activity;

	ShortcutClearListener(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchBox.setText("");
	}
}

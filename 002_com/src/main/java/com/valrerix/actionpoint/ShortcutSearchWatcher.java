package com.valrerix.actionpoint;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrerix.actionpoint.adapater.AppListAdapter;
import com.valrerix.actionpoint.model.AppEntry;

import java.util.ArrayList;

/**
 * Shows only the apps whose name contains the typed text; an empty text shows them all.
 */
final class ShortcutSearchWatcher implements TextWatcher {

	private final ShortcutActivity activity;

	ShortcutSearchWatcher(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Nothing to filter while the apps are still loading.
		if (activity.list == null) {
			return;
		}
		String text = s.toString().trim().toLowerCase();
		ArrayList found = new ArrayList();
		for (Object o : activity.list) {
			AppEntry entry = (AppEntry) o;
			if (entry.getName().toLowerCase().contains(text)) {
				found.add(entry);
			}
		}
		activity.adapter = new AppListAdapter(activity, found);
		activity.grid.setAdapter(activity.adapter);
	}
}

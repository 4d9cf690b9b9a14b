package com.valrerix.actionpoint.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrerix.actionpoint.adapter.ShortcutAdapter;
import com.valrerix.actionpoint.entity.InstalledAppInfo;

import java.util.ArrayList;

/**
 * Filters the apps of ShortcutActivity while typing: the name contains the text. Also run by
 * AppSearchButtonListener.
 */
final class AppSearchTextWatcher implements TextWatcher {

	private final ShortcutActivity activity;

	AppSearchTextWatcher(ShortcutActivity activity) {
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
		if (activity.items == null) {
			return;
		}
		String text = s.toString().trim().toLowerCase();
		ArrayList found = new ArrayList();
		for (Object o : activity.items) {
			InstalledAppInfo info = (InstalledAppInfo) o;
			if (info.getAppName().toLowerCase().contains(text)) {
				found.add(info);
			}
		}
		activity.adapter = new ShortcutAdapter(found, activity);
		activity.gridView.setAdapter(activity.adapter);
	}
}

package com.valrerix.actionpoint;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrerix.actionpoint.adapater.ItemListAdapter;
import com.valrerix.actionpoint.model.ShortcutItem;

import java.util.ArrayList;

/**
 * Shows only the contacts whose name or number contains the typed text; an empty text shows all.
 */
final class LinkmanSearchWatcher implements TextWatcher {

	private final LinkmanActivity activity;

	LinkmanSearchWatcher(LinkmanActivity activity) {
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
		// Nothing to filter while the contacts are still loading.
		if (activity.list == null) {
			return;
		}
		String text = s.toString().trim().toLowerCase();
		ArrayList found = new ArrayList();
		for (Object o : activity.list) {
			ShortcutItem item = (ShortcutItem) o;
			if (String.valueOf(item.getName()).toLowerCase().contains(text)
					|| String.valueOf(item.getValue()).contains(text)) {
				found.add(item);
			}
		}
		activity.adapter = new ItemListAdapter(activity, found);
		activity.listView.setAdapter(activity.adapter);
	}
}

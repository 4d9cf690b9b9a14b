package com.valrerix.actionpoint.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.valrerix.actionpoint.adapter.LinkmanAdapter;
import com.valrerix.actionpoint.entity.FavouriteItem;

import java.util.ArrayList;

/**
 * Filters the contacts of LinkmanActivity while typing: name or number contains the text. Also
 * run by ContactSearchButtonListener.
 */
final class ContactSearchTextWatcher implements TextWatcher {

	private final LinkmanActivity activity;

	ContactSearchTextWatcher(LinkmanActivity activity) {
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
		if (activity.contacts == null) {
			return;
		}
		String text = s.toString().trim().toLowerCase();
		ArrayList found = new ArrayList();
		for (Object o : activity.contacts) {
			FavouriteItem item = (FavouriteItem) o;
			if (String.valueOf(item.getName()).toLowerCase().contains(text)
					|| String.valueOf(item.getValue()).contains(text)) {
				found.add(item);
			}
		}
		activity.adapter = new LinkmanAdapter(found, activity);
		activity.listView.setAdapter(activity.adapter);
	}
}

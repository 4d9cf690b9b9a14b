/*
 * Shows AppProcessInfo rows as checkable text in simple_list_item_multiple_choice. The checked
 * state is read from a ProcessStore by package name and is not kept in the adapter. Clicks change
 * the store directly and then redraw, so every row re-reads its state.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.store.ProcessStore;

import java.util.List;

/**
 * Apps, one a row, checked when on the process white list. A tap puts the app on the list or
 * takes it off.
 */
public class WhiteListAdapter extends BaseAdapter {

	private final Context context;
	private final List<AppProcessInfo> items;
	private final ProcessStore store;

	public WhiteListAdapter(Context context, List<AppProcessInfo> items) {
		this.context = context;
		this.items = items;
		this.store = new ProcessStore(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because the only layout inflated here has a CheckedTextView as its root,
		// so every recycled view is one.
		CheckedTextView view = (CheckedTextView) convertView;
		if (view == null) {
			view = (CheckedTextView) View.inflate(context,
					android.R.layout.simple_list_item_multiple_choice, null);
		}
		final AppProcessInfo info = items.get(position);
		view.setText(info.getName());
		view.setChecked(store.contains(info.getPackageName()));
		// The listener is set on the row itself and rebound on every call, so a recycled row
		// toggles its current app and not the one it showed before.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (store.contains(info.getPackageName())) {
					store.remove(info.getPackageName());
				} else {
					store.add(info.getPackageName());
				}
				notifyDataSetChanged();
			}
		});
		return view;
	}
}

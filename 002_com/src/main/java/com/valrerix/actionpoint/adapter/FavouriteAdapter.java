/*
 * Turns a raw list of FavouriteItem objects into list rows, choosing one of two layouts for each
 * row from the item's type and always putting the item's name in the shared label.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.FavouriteItem;

import java.util.List;

/**
 * Rows of the earlier favourite picker: a link (type 0) shows its name and link, the entries that
 * open a sub-picker show their name and an add icon.
 */
public final class FavouriteAdapter extends BaseAdapter {

	private final List items;
	private final Context context;

	public FavouriteAdapter(List list, Context context) {
		this.items = list;
		this.context = context;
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
		// The list is raw, so every element must be a FavouriteItem or drawing its row throws
		// ClassCastException.
		FavouriteItem item = (FavouriteItem) items.get(position);
		View view;
		if (item.getType() == 0) {
			// convertView is ignored and a fresh view is inflated for every row; reusing it
			// without a view-type check could put a type 0 item into the icon layout, which has no
			// subtitle.
			view = View.inflate(context, R.layout.bubble_item2, null);
			((TextView) view.findViewById(R.id.bubble_subtitle)).setText(item.getValue());
		} else {
			view = View.inflate(context, R.layout.bubble_item, null);
			((ImageView) view.findViewById(R.id.bubble_icon)).setImageResource(R.drawable.add_comment);
		}
		((TextView) view.findViewById(R.id.bubble_label)).setText(item.getName());
		return view;
	}
}

/*
 * Binds a raw list of FavouriteItem contacts to shortcut_list_item rows and reuses recycled rows.
 * The item's name goes in the label and its value in the subtitle, and every row gets the same
 * default contact picture.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.FavouriteItem;

import java.util.List;

/**
 * Contacts of the earlier contact picker: name, number and the default contact picture.
 */
public final class LinkmanAdapter extends BaseAdapter {

	private final List items;
	private final Context context;

	public LinkmanAdapter(List list, Context context) {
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
		if (convertView == null) {
			// Inflating with a null parent drops the layout root's own layout params, so the row
			// takes the list's defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.shortcut_list_item, null);
		}
		// The raw list must hold only FavouriteItem objects; anything else fails this cast when
		// its row is drawn.
		FavouriteItem item = (FavouriteItem) items.get(position);
		((TextView) convertView.findViewById(R.id.item_label)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.item_subtitle)).setText(item.getValue());
		((ImageView) convertView.findViewById(R.id.item_icon)).setImageResource(R.drawable.contact_default);
		return convertView;
	}
}

/*
 * Binds a raw list of InstalledAppInfo objects to list_item rows showing app name and icon, and
 * reuses recycled rows.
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
import com.valrerix.actionpoint.entity.InstalledAppInfo;

import java.util.List;

/**
 * Apps of the earlier app picker: icon and name.
 */
public final class ShortcutAdapter extends BaseAdapter {

	private final List items;
	private final Context context;

	public ShortcutAdapter(List list, Context context) {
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
			// A null parent drops the layout root's own layout params in favour of the list's
			// defaults.
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
		}
		// Every element of the raw list must be an InstalledAppInfo, or drawing its row throws
		// ClassCastException.
		InstalledAppInfo info = (InstalledAppInfo) items.get(position);
		((TextView) convertView.findViewById(R.id.app_label)).setText(info.getAppName());
		((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(info.getIcon());
		return convertView;
	}
}

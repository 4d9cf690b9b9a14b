/*
 * Lists save files, one to a row, in the two-line simple_list_item_2 layout, with the file name on
 * top and its last-modified time below. The File list is used in the order given, without sorting
 * or filtering.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * One game's saves: name and the time each was saved.
 */
public class GameSaveDetailAdapter extends BaseAdapter {

	private final Context context;

	private final List<File> saves;

	public GameSaveDetailAdapter(Context context, List<File> saves) {
		this.context = context;
		this.saves = saves;
	}

	@Override
	public int getCount() {
		return saves.size();
	}

	@Override
	public Object getItem(int position) {
		return saves.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		File save = saves.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(save.getName());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(DateFormat.format("yyyy-MM-dd HH:mm",
				save.lastModified()));
		return convertView;
	}
}

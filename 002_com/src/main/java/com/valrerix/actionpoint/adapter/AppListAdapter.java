/*
 * Lists ApkInfo items in listview_4_package_manager rows, each showing icon, label, summary and an
 * Install caption on its button. As its own item-click listener, it records the tapped item in
 * selected before launching the installer. getSelectedItem and removeItem let the owning screen
 * take that item out and refresh the list.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.ApkInfo;

import java.io.File;
import java.util.List;

/**
 * APK files that can be installed. A tap on a row hands the file to the system installer and
 * keeps it as the selected item, so the screen can drop it once it is installed.
 */
public class AppListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final Context context;
	private final List<ApkInfo> items;
	/**
	 * Null until the first row tap; afterwards, the most recently tapped item.
	 */
	private ApkInfo selected;

	public AppListAdapter(Context context, List<ApkInfo> items) {
		this.context = context;
		this.items = items;
	}

	public ApkInfo getSelectedItem() {
		return selected;
	}

	public void removeItem(ApkInfo info) {
		// List.remove drops the first equal entry, or nothing if there is none, and
		// notifyDataSetChanged then redraws the rows.
		items.remove(info);
		notifyDataSetChanged();
	}

	/**
	 * Returns the backing list itself, so changes made through it are not followed by
	 * notifyDataSetChanged.
	 */
	public List<ApkInfo> getItems() {
		return items;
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
		View view = convertView;
		if (view == null) {
			// There is no view holder, so each bind looks up the four views again.
			view = View.inflate(context, R.layout.listview_4_package_manager, null);
		}
		ApkInfo info = items.get(position);
		((ImageView) view.findViewById(R.id.appuninstall_item_icon_imageview)).setImageDrawable(info.getIcon());
		((TextView) view.findViewById(R.id.appuninstall_item_name_textview)).setText(info.getLabel());
		((TextView) view.findViewById(R.id.appuninstall_item_size_textview)).setText(info.getSummary());
		((Button) view.findViewById(R.id.app_action)).setText(R.string.install);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stored before the installer starts, so the tapped item is still known when the screen
		// comes back.
		selected = items.get(position);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(selected.getFilePath())),
				"application/vnd.android.package-archive");
		// Started without FLAG_ACTIVITY_NEW_TASK, so the context needs to be an Activity, as
		// PreinstallScanTask passes.
		context.startActivity(intent);
	}
}

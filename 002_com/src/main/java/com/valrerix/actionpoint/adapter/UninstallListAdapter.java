/*
 * Shows InstalledAppInfo rows with icon, name, size text and a button labelled for the uninstall
 * manager, and also acts as the item click listener. A tap stores the item as selected and fires
 * the system ACTION_DELETE intent for its package. The uninstall result does not come back to this
 * class; removeItem is how an entry is dropped and the list redrawn.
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
import com.valrerix.actionpoint.entity.InstalledAppInfo;

import java.util.List;

/**
 * The user apps of the earlier uninstall screen. A tap on a row asks the system to uninstall the
 * app and keeps it as the selected item, so the screen can drop it once it is gone.
 */
public class UninstallListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final Context context;
	private final List<InstalledAppInfo> items;
	/**
	 * Only the most recently tapped item is kept; tapping another row before the first uninstall
	 * finishes replaces it.
	 */
	private InstalledAppInfo selected;

	public UninstallListAdapter(Context context, List<InstalledAppInfo> items) {
		this.context = context;
		this.items = items;
	}

	public InstalledAppInfo getSelectedItem() {
		return selected;
	}

	public void removeItem(InstalledAppInfo info) {
		// List.remove compares with equals and drops the first matching entry; removing an absent
		// item changes nothing but still redraws.
		items.remove(info);
		notifyDataSetChanged();
	}

	public List<InstalledAppInfo> getItems() {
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
			view = View.inflate(context, R.layout.listview_4_package_manager, null);
		}
		InstalledAppInfo info = items.get(position);
		((ImageView) view.findViewById(R.id.appuninstall_item_icon_imageview)).setImageDrawable(info.getIcon());
		((TextView) view.findViewById(R.id.appuninstall_item_name_textview)).setText(info.getAppName());
		((TextView) view.findViewById(R.id.appuninstall_item_size_textview)).setText(info.getSize());
		((Button) view.findViewById(R.id.app_action)).setText(R.string.launch_uninstall_manager);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		selected = items.get(position);
		// This starts from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that context
		// has to be an Activity.
		context.startActivity(new Intent(Intent.ACTION_DELETE,
				Uri.parse("package:" + selected.getPackageName())));
	}
}

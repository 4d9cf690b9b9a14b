/*
 * Shows system apps as AppInfo rows with icon, name, formatted size and a check box, and keeps the
 * selection in a separate list of checked AppInfo objects. A tap toggles the app in that list and
 * redraws, and getView sets each check box from the list. The check box only mirrors the list and
 * never holds state of its own.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The system apps of the one-tap remover. A tap on a row checks or unchecks it.
 */
public class PreAppUninstallAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final Context context;
	private final List<AppInfo> items;
	/**
	 * Membership uses contains and remove, which compare with AppInfo.equals, so an equal AppInfo
	 * counts as already checked.
	 */
	private final List<AppInfo> checked = new ArrayList<AppInfo>();

	public PreAppUninstallAdapter(Context context, List<AppInfo> items) {
		this.context = context;
		this.items = items;
	}

	/**
	 * This returns the live list rather than a copy, so later taps change what the caller holds.
	 */
	public List<AppInfo> getCheckedItems() {
		return checked;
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
			view = View.inflate(context, R.layout.listview_app_pre_un_install, null);
		}
		AppInfo app = items.get(position);
		((ImageView) view.findViewById(R.id.appuninstall_item_icon_imageview)).setImageDrawable(app.getIcon());
		((TextView) view.findViewById(R.id.appuninstall_item_name_textview)).setText(app.getName());
		((TextView) view.findViewById(R.id.appuninstall_item_size_textview)).setText(FileSizeFormatter.format(app.getSize()));
		((CheckBox) view.findViewById(R.id.appuninstall_item_checked_checkbox)).setChecked(checked.contains(app));
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		AppInfo app = items.get(position);
		// remove returns false when the app was not checked, so this one call both unchecks a
		// checked app and signals when to add it instead.
		if (!checked.remove(app)) {
			checked.add(app);
		}
		notifyDataSetChanged();
	}
}

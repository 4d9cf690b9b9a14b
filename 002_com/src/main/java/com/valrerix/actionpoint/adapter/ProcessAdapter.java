/*
 * Shows running apps as AppProcessInfo rows with name and package, and a click on a row ends that
 * app and drops it from the list. Each row gets its own click listener bound to its current item.
 */
package com.valrerix.actionpoint.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.utils.RootShell;

import java.util.List;

/**
 * Running apps, one a row. A tap ends the app: its background processes through the activity
 * manager and, with root, its process by a kill.
 */
public class ProcessAdapter extends BaseAdapter {

	private final Context context;
	private final List<AppProcessInfo> items;

	public ProcessAdapter(Context context, List<AppProcessInfo> items) {
		this.context = context;
		this.items = items;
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
			view = View.inflate(context, android.R.layout.simple_list_item_2, null);
		}
		final AppProcessInfo info = items.get(position);
		((TextView) view.findViewById(android.R.id.text1)).setText(info.getName());
		((TextView) view.findViewById(android.R.id.text2)).setText(info.getPackageName());
		// A new listener is set on every call and replaces the one for the row's earlier item;
		// without this, a recycled row would end the wrong app.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				kill(info);
			}
		});
		return view;
	}

	final void kill(AppProcessInfo info) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(info.getPackageName());
		// Killing the pid through RootShell happens only when root is granted; without root only
		// killBackgroundProcesses applies, and it does not reach foreground processes.
		if (RootShell.isRootGranted(context)) {
			RootShell.runCommand("kill " + info.getPid());
		}
		// The item is removed and the list redrawn whether or not the process actually ended.
		items.remove(info);
		notifyDataSetChanged();
	}
}

/*
 * Shows BootReceiverInfo items as multiple-choice rows reading the app label, a newline and the
 * receiver name, checked when isEnabled is true. Each bind gives the row a click listener bound to
 * that row's item, which calls toggle. toggle builds a pm enable or disable command for
 * package/receiver and runs it through RootShell. Only exit code 0 flips the stored state and
 * redraws; any other result leaves the item unchanged and shows the system_permission toast.
 */
package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.BootReceiverInfo;
import com.valrerix.actionpoint.utils.RootShell;

import java.util.List;

/**
 * Boot receivers, one a row, checked when enabled. A tap disables or enables the receiver with
 * the device's package manager, run as root.
 */
public class BootAppAdapter extends BaseAdapter {

	private final Context context;
	private final List items;

	public BootAppAdapter(Context context, List items) {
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
		// The cast requires recycled rows to be the CheckedTextView root of
		// simple_list_item_multiple_choice.
		CheckedTextView view = (CheckedTextView) convertView;
		if (view == null) {
			view = (CheckedTextView) View.inflate(context,
					android.R.layout.simple_list_item_multiple_choice, null);
		}
		final BootReceiverInfo info = (BootReceiverInfo) items.get(position);
		view.setText(info.getAppLabel() + "\n" + info.getName());
		view.setChecked(info.isEnabled());
		// A new listener replaces the recycled row's old one, so a tap always acts on the item now
		// shown.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle(info);
			}
		});
		return view;
	}

	final void toggle(BootReceiverInfo info) {
		// For example, an enabled receiver Recv of package pkg.a gives "pm disable pkg.a/Recv".
		String command = (info.isEnabled() ? "pm disable " : "pm enable ")
				+ info.getPackageName() + "/" + info.getName();
		if (RootShell.runCommand(command) == 0) {
			info.setEnabled(!info.isEnabled());
			notifyDataSetChanged();
		} else {
			Toast.makeText(context, R.string.system_permission, Toast.LENGTH_SHORT).show();
		}
	}
}

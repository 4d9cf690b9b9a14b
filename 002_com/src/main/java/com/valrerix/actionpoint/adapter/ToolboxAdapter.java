package com.valrerix.actionpoint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.entity.ToolboxItem;

import java.util.List;

/**
 * Rows of the toolbox order screen: each tool's name with its drag handle (check_layout). The row
 * last dropped by MDragListView keeps its highlight; the fixed row (no type) cannot be tapped.
 */
public class ToolboxAdapter extends BaseAdapter {

	private static int movedPosition = -1;

	private final List<ToolboxItem> items;
	private final Context context;

	public ToolboxAdapter(List<ToolboxItem> list, Context context) {
		this.items = list;
		this.context = context;
	}

	/** The position where MDragListView dropped the last dragged row. */
	public static void setMovedPosition(int position) {
		movedPosition = position;
	}

	/** Swaps the two rows, so every other row, the fixed one too, keeps its place. */
	public void moveItem(int fromPosition, int toPosition) {
		ToolboxItem item = items.get(fromPosition);
		items.set(fromPosition, items.get(toPosition));
		items.set(toPosition, item);
		notifyDataSetChanged();
	}

	public List<ToolboxItem> getItems() {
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
	public boolean isEnabled(int position) {
		return items.get(position).getType() != null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.toolbox_item, null);
		}
		ToolboxItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getName());
		convertView.setBackgroundColor(position == movedPosition ? context.getResources().getColor(
				R.color.category_manage_bg) : Color.TRANSPARENT);
		return convertView;
	}
}

package com.valrerix.actionpoint;

import com.valrerix.actionpoint.custom.PositionListener;

/**
 * Moves the dragged action to its new place and keeps the new order.
 */
final class DragItemListener implements PositionListener {

	final DragActivity activity;

	DragItemListener(DragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDragPosition(int startPos, int position) {
		activity.shortcuts.add(position, activity.shortcuts.remove(startPos));
		activity.appConfig.saveShortcuts(activity.shortcuts);
		activity.typeAdapter.notifyDataSetChanged();
	}
}

package com.valrerix.actionpoint.custom;

/**
 * Told by MDragListView where a dragged row was dropped.
 */
public interface ItemMoveListener {
	public void onItemMove(int fromPosition, int toPosition);
}

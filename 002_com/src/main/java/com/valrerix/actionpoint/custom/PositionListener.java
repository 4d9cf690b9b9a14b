/*
 * Callback that receives a drag's start position and its current position.
 */
package com.valrerix.actionpoint.custom;

public interface PositionListener {
	public void onDragPosition(int startPos, int position);
}

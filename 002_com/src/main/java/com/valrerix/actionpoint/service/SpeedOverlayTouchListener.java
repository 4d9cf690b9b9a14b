/*
 * Handles one touch gesture on the speed button. On down it records the raw start point and the
 * finger's offset inside the button, and on move it lets the service judge whether the motion
 * counts as a drag. On up, a drag stores pos_x and pos_y and anything else hides the button and
 * opens the menu.
 */
package com.valrerix.actionpoint.service;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the floating button and saves where it was dropped; a tap opens the menu instead.
 */
final class SpeedOverlayTouchListener implements View.OnTouchListener {

	private final SpeedTimeService service;

	private int startX;
	private int startY;
	private int touchX;
	private int touchY;

	SpeedOverlayTouchListener(SpeedTimeService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = x;
			startY = y;
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			service.resetDragState();
			break;
		case MotionEvent.ACTION_MOVE:
			service.updateDragState(startX, startY, x, y);
			if (service.dragged) {
				// Subtracting the offset keeps the grabbed point under the finger. With the finger
				// 15 px down the button at raw y 400, the window goes to y 385.
				service.layoutParams.x = x - touchX;
				service.layoutParams.y = y - touchY;
				service.windowManager.updateViewLayout(v, service.layoutParams);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (service.dragged) {
				service.prefs.edit().putInt("pos_x", service.layoutParams.x)
						.putInt("pos_y", service.layoutParams.y).commit();
			} else {
				service.hideOverlay();
				service.showMenu();
			}
			// Clearing the drag state here lets the next gesture start as a tap.
			service.resetDragState();
			break;
		default:
			break;
		}
		return true;
	}
}

/*
 * The back button of DragActivity just closes it; the order was already saved after each drag.
 */
package com.valrerix.actionpoint;

import android.view.View;

final class DragBackClickListener implements View.OnClickListener {

	final DragActivity activity;

	DragBackClickListener(DragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

/*
 * The new transparency is always saved; the service start that follows happens only while the
 * point view exists and is on screen.
 */
package com.valrerix.actionpoint;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.valrerix.actionpoint.custom.CustomDialog;
import com.valrerix.actionpoint.service.ActionPointService;

/**
 * "OK" in the transparency dialog: saves "background_alpha" (0-255) and, when the point is shown,
 * has ActionPointService apply it.
 */
final class AlphaConfirmListener implements View.OnClickListener {

	private final MainActivity activity;
	private final SeekBar seekBar;
	private final CustomDialog dialog;

	AlphaConfirmListener(MainActivity activity, SeekBar seekBar, CustomDialog dialog) {
		this.activity = activity;
		this.seekBar = seekBar;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// commit() writes before it returns, so the saved value is in place before the service
		// start below.
		activity.prefs.edit().putInt("background_alpha", seekBar.getProgress()).commit();
		dialog.dismiss();
		// With the point hidden or its view never made, nothing is started and the value is only
		// stored.
		if (ActionPointService.pointView != null && ActionPointService.pointView.isShown()) {
			// The flag is set before the start call, so it is already true when the service is
			// asked to run.
			ActionPointService.keepRunning = true;
			activity.startService(new Intent(activity, ActionPointService.class));
		}
	}
}

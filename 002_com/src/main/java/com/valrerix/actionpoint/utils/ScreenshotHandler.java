/*
 * Applies a ScreenshotTask result on the handler's thread. Code 101 hides the overlay, shows a
 * success message, opens the preview activity for the saved path, restores the floating bar and
 * clears SettingFragment.isCapturing. Code 102 shows an error message, then restores the bar and
 * clears the flag.
 */
package com.valrerix.actionpoint.utils;

import android.os.Handler;
import android.os.Message;

import com.valrerix.actionpoint.PrintScreenActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.view.FloatingBarFactory;

final class ScreenshotHandler extends Handler {

	final ScreenshotTask task;

	ScreenshotHandler(ScreenshotTask task) {
		this.task = task;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// Runs after super.dispatchMessage, so any callback attached to the message runs first.
		super.dispatchMessage(msg);

		switch (msg.what) {
		case 101:
			task.hideOverlay();
			task.showOverlayMessage(R.drawable.print_bar_done, task.context.getString(R.string.print_bar_screen_shot_ok));
			PrintScreenActivity.start(task.context, task.savedPath);
			FloatingBarFactory.showBar(FloatingWindowManager.getInstance().getHandler());
			SettingFragment.isCapturing = false;
			break;
		case 102:
			task.showOverlayMessage(R.drawable.print_bar_error, task.context.getString(R.string.print_bar_screen_shot_error));
			FloatingBarFactory.showBar(FloatingWindowManager.getInstance().getHandler());
			SettingFragment.isCapturing = false;
			break;
		default:
			break;
		}
	}

}

/*
 * On message 0, replaces the activity's root layout with a ProgressPopup that shows the clear
 * result. It also records the clear time in preferences and schedules the popup's fade-out two
 * seconds later.
 */
package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valrerix.actionpoint.custom.ProgressPopup;

final class ClearStartHandler extends Handler {
	final ClearShortcutActivity activity;

	ClearStartHandler(ClearShortcutActivity theActivity) {
		activity = theActivity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.findViewById(R.id.root_layout).setVisibility(View.GONE);
			activity.preferences.edit().putLong("shortcut_last_clear_time", System.currentTimeMillis()).commit();
			activity.progressPopup = new ProgressPopup(activity);
			activity.progressPopup.setCancelListener(new ClearCancelListener(this));
			// Until a cleanResult exists, the popup shows 0 of totalCount with an empty label.
			if (activity.cleanResult != null) {
				activity.progressPopup.updateProgress(activity.cleanResult.getKilledCount(), activity.totalCount, activity.label);
			} else {
				activity.progressPopup.updateProgress(0, activity.totalCount, "");
			}
			activity.progressPopup.show();
			// popupView is read from the popup after show(); FadeOutHandler animates only when it
			// is non-null.
			activity.popupView = activity.progressPopup.getContentView();
			// Message 0 fires after 2000 ms, unless ClearCancelListener removes it first because
			// the popup was cancelled.
			activity.fadeOutHandler.sendEmptyMessageDelayed(0, 2000L);
			break;
		default:
			break;
		}
	}
}

/*
 * On message 0, fades the activity's popup view from opaque to transparent over 500 ms and keeps
 * it hidden. FadeOutAnimationListener then dismisses the popup and finishes the activity.
 */
package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;

final class FadeOutHandler extends Handler {
	final ClearShortcutActivity activity;

	FadeOutHandler(ClearShortcutActivity theActivity) {
		activity = theActivity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// Returns without animating if the progress popup was never created.
			if (activity.progressPopup == null) {
				return;
			}
			AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
			anim.setDuration(500L);
			anim.setFillAfter(true);
			anim.setAnimationListener(new FadeOutAnimationListener(this));
			if (activity.popupView != null) {
				activity.popupView.startAnimation(anim);
			}
			break;
		default:
			break;
		}
	}
}

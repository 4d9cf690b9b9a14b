package com.valrerix.actionpoint;

import android.view.animation.Animation;

final class FadeOutAnimationListener implements android.view.animation.Animation.AnimationListener {
	final FadeOutHandler handler;

	FadeOutAnimationListener(FadeOutHandler theHandler) {
		handler = theHandler;
	}

	/**
	 * progressPopup is set before popupView in ClearStartHandler, so it is non-null
	 * whenever this guard passes.
	 */
	public final void onAnimationEnd(Animation animation) {
		if (handler.activity.popupView != null) {
			handler.activity.progressPopup.dismiss();
			handler.activity.finish();
			handler.activity.overridePendingTransition(-1, -1);
		}
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}

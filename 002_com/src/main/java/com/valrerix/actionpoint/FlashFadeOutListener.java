/*
 * Chains the clear screen's flash: when the fade-in ends, the fade-out given at construction
 * starts on the same icon view.
 */
package com.valrerix.actionpoint;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FlashFadeOutListener implements Animation.AnimationListener {
	final ClearLayoutListener parent;
	private final AlphaAnimation fadeOut;

	/**
	 * The fade-out comes ready-made, so its duration and alpha range are set by whoever builds
	 * this listener.
	 */
	FlashFadeOutListener(ClearLayoutListener theListener, AlphaAnimation theFadeOut) {
		parent = theListener;
		fadeOut = theFadeOut;
	}

	/**
	 * Once the flash has faded in, it fades out again.
	 */
	public final void onAnimationEnd(Animation animation) {
		parent.activity.iconView.startAnimation(fadeOut);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}

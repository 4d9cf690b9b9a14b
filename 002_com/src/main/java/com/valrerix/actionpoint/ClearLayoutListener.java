/*
 * Runs the clear animation once the activity's root layout has been laid out. It starts the clear
 * task, slides the root layout up off screen and flashes the icon view in. A background
 * ClearResultWaiter thread runs alongside the animations.
 */
package com.valrerix.actionpoint;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

final class ClearLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	final ClearShortcutActivity activity;

	ClearLayoutListener(ClearShortcutActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * Runs after layout, when rootLayout's top and height are known.
	 */
	public final void onGlobalLayout() {
		ClearShortcutActivity.startClearTask(activity);
		// The listener removes itself at once, so later layout passes cannot restart the clear
		// task or the animations.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// The offset is -(top + height + 200) px. A layout at top 100 with height 600 moves up 900
		// px, so its bottom edge ends 200 px above the parent's top.
		TranslateAnimation moveUp = new TranslateAnimation(0.0F, 0.0F, 0.0F,
				-activity.rootLayout.getTop() - activity.rootLayout.getHeight() - 200);
		moveUp.setDuration(1600L);
		moveUp.setFillAfter(true);
		moveUp.setInterpolator(new AccelerateInterpolator());
		// When the 1600 ms slide ends, ClearAnimationEndListener marks the activity dismissed.
		moveUp.setAnimationListener(new ClearAnimationEndListener(this));
		activity.rootLayout.startAnimation(moveUp);
		AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
		fadeIn.setDuration(100L);
		// The icon stays transparent for 400 ms, then fades in over 100 ms, reaching full opacity
		// 500 ms after the start.
		fadeIn.setStartOffset(400L);
		fadeIn.setInterpolator(new AccelerateInterpolator());
		fadeIn.setFillAfter(true);
		AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
		fadeOut.setDuration(800L);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setFillAfter(true);
		activity.iconView.setVisibility(View.VISIBLE);
		activity.iconView.startAnimation(fadeIn);
		// fadeOut is handed to FlashFadeOutListener rather than started here.
		fadeIn.setAnimationListener(new FlashFadeOutListener(this, fadeOut));
		new Thread(new ClearResultWaiter(this)).start();
	}
}

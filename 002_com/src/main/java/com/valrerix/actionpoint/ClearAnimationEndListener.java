/*
 * Waits for the end of the root layout's upward slide started by ClearLayoutListener, then calls
 * ClearShortcutActivity.markDismissed on that listener's activity; start and repeat events are
 * ignored.
 */
package com.valrerix.actionpoint;

import android.view.animation.Animation;

final class ClearAnimationEndListener implements android.view.animation.Animation.AnimationListener {
	final ClearLayoutListener parent;

	ClearAnimationEndListener(ClearLayoutListener theListener) {
		parent = theListener;
	}

	public final void onAnimationEnd(Animation animation) {
		ClearShortcutActivity.markDismissed(parent.activity);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}

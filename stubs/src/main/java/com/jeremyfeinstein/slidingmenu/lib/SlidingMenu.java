/*
 * Small replacement for the SlidingMenu library. A menu view lies behind the content view;
 * toggle() shows or hides the menu by sliding the content aside.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/** The share of the width the content slides aside while the menu shows. */
	private static final float OPEN_SHARE = 0.8f;

	private final FrameLayout behind;
	private final FrameLayout above;
	private boolean menuShowing;
	private int touchMode;
	private boolean fadeEnabled;
	private int shadowWidth;
	private float fadeDegree;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		above.setBackgroundColor(Color.WHITE);
		addView(behind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * OPEN_SHARE),
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	/** Toggles the menu. */
	public void toggle() {
		menuShowing = !menuShowing;
		behind.setVisibility(menuShowing ? View.VISIBLE : View.INVISIBLE);
		above.setTranslationX(menuShowing ? getResources().getDisplayMetrics().widthPixels * OPEN_SHARE : 0);
		if (fadeEnabled) {
			behind.setAlpha(menuShowing ? 1f : 1f - fadeDegree);
		}
	}

	/** Closes the menu. */
	public void showContent() {
		if (menuShowing) {
			toggle();
		}
	}

	public void setFadeEnabled(boolean enabled) {
		fadeEnabled = enabled;
	}

	public void setTouchModeAbove(int mode) {
		touchMode = mode;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setShadowWidthRes(int dimenId) {
		shadowWidth = getResources().getDimensionPixelSize(dimenId);
		above.setElevation(shadowWidth);
	}
}

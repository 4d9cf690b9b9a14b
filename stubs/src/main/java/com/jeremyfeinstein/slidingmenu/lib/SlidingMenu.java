/*
 * Small replacement for the SlidingMenu library, whose members the app calls by obfuscated
 * names. A menu view lies behind the content view; f() toggles the menu by sliding the content
 * aside. Setup calls: a(int) touch mode, j() fade on, b(int) shadow width from a dimen,
 * i() closes the menu, a(float) fade degree.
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
	public void f() {
		menuShowing = !menuShowing;
		behind.setVisibility(menuShowing ? View.VISIBLE : View.INVISIBLE);
		above.setTranslationX(menuShowing ? getResources().getDisplayMetrics().widthPixels * OPEN_SHARE : 0);
		if (fadeEnabled) {
			behind.setAlpha(menuShowing ? 1f : 1f - fadeDegree);
		}
	}

	/** Closes the menu. */
	public void i() {
		if (menuShowing) {
			f();
		}
	}

	public void j() {
		fadeEnabled = true;
	}

	public void a(int mode) {
		touchMode = mode;
	}

	public void a(float degree) {
		fadeDegree = degree;
	}

	public void b(int dimenId) {
		shadowWidth = getResources().getDimensionPixelSize(dimenId);
		above.setElevation(shadowWidth);
	}
}

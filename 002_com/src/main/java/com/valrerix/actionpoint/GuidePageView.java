/*
 * Builds the guide page in code: a scroll view holding one padded text view with the
 * app_introduction_text string.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The guide page of MainDialogActivity: how the point is used.
 */
public class GuidePageView {

	private final Activity activity;

	public GuidePageView(Activity activity) {
		this.activity = activity;
	}

	public View getView() {
		ScrollView scroll = new ScrollView(activity);
		TextView text = new TextView(activity);
		// 16 dp turned into pixels: at density 2.0 the padding is 32 px, and the cast drops any
		// fraction.
		int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
		text.setPadding(padding, padding, padding, padding);
		// This overload takes sp, so the text follows the user's font scale.
		text.setTextSize(16);
		text.setText(R.string.app_introduction_text);
		scroll.addView(text);
		return scroll;
	}
}

/*
 * Shows and wires the shared title-bar views of an activity. One method makes the back button
 * visible and has it finish the activity. The other makes the title text view visible and sets its
 * text.
 */
package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;

public final class ActivityViews {

	public static void bindBackButton(Activity activity) {
		// The layout must contain this id, since a null lookup would make the next call throw.
		ImageView backImagView = (ImageView) activity
				.findViewById(R.id.back_btn);
		backImagView.setVisibility(View.VISIBLE);
		backImagView.setOnClickListener(new BackClickListener(activity));
	}

	public static void setTitleText(Activity activity, String text) {
		TextView titleTextView = (TextView) activity
				.findViewById(R.id.title_textview);
		titleTextView.setVisibility(View.VISIBLE);
		titleTextView.setText(text);
	}
}

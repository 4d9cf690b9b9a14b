package com.valrerix.actionpoint;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrerix.actionpoint.utils.IconUtils;

/**
 * The theme page of MainDialogActivity: the point as it looks with the current theme or icon.
 */
public class ThemePageView {

	private final Activity activity;

	public ThemePageView(Activity activity) {
		this.activity = activity;
	}

	public View getView() {
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);
		ImageView point = new ImageView(activity);
		point.setImageDrawable(IconUtils.getPointIcon(activity));
		page.addView(point);
		return page;
	}
}

package com.valrerix.actionpoint.utils;

import android.content.Context;

public final class DimenUtils {

	/**
	 * Converts dp to pixels for the screen's density, rounded to the nearest pixel.
	 */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}
}

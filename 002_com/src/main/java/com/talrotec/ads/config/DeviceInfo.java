/*
 * Gives the screen's width and height in pixels, as the app's resource display metrics report
 * them.
 */
package com.talrotec.ads.config;

import android.content.Context;

public final class DeviceInfo {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}

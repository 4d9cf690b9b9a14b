package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class AppIconLoader {

	/**
	 * The icon of an installed package, or the system's default icon when it is not installed.
	 */
	public static Drawable loadIcon(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return pm.getDefaultActivityIcon();
		}
	}
}

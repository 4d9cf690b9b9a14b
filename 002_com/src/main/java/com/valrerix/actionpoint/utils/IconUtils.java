package com.valrerix.actionpoint.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.valrerix.actionpoint.R;

public final class IconUtils {

	/** The launcher icon of an installed app, or the system's default icon when it is missing. */
	public static Drawable getAppIcon(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		try {
			return pm.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			return pm.getDefaultActivityIcon();
		}
	}

	/**
	 * The floating point's icon, from the "custom_theme" preferences: the user's own icon when
	 * "custom_point_icon" is set, else "action_point_button_img" of the theme package in
	 * "package", else this app's own image.
	 */
	public static Drawable getPointIcon(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("custom_theme", Context.MODE_PRIVATE);
		if (prefs.getBoolean("custom_point_icon", false)) {
			Bitmap bitmap = BitmapFactory.decodeFile(IconStorage.iconDir + "/custom_point.png");
			if (bitmap != null) {
				return new BitmapDrawable(context.getResources(), bitmap);
			}
		}
		String themePackage = prefs.getString("package", context.getPackageName());
		if (!context.getPackageName().equals(themePackage)) {
			try {
				Resources res = context.getPackageManager().getResourcesForApplication(themePackage);
				int id = res.getIdentifier("action_point_button_img", "drawable", themePackage);
				if (id != 0) {
					return res.getDrawable(id);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return context.getResources().getDrawable(R.drawable.action_point_button_img);
	}
}

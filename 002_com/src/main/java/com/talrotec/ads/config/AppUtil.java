package com.talrotec.ads.config;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUtil {

	/** True when the package is installed on the device. */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

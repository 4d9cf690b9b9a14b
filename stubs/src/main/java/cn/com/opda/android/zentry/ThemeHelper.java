/*
 * Stand-in for the theme part of the points/purchase SDK (cn.com.opda.android.zentry), which is
 * not available here. The theme entry is on; the theme app counts as installed only when the
 * package "<app package>.theme" really is installed on the device.
 */
package cn.com.opda.android.zentry;

import android.content.Context;
import android.content.pm.PackageManager;

public class ThemeHelper {

	public static boolean isThemeEntryEnabled(Context context) {
		return true;
	}

	public static boolean isThemeAppInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(context.getPackageName() + ".theme", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}

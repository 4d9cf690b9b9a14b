package com.valrerix.actionpoint.utils;

import android.content.Context;

import java.io.File;

public final class PackageUtils {

	public static boolean isInstalled(Context context, String packageName) {
		return AppActionUtils.isInstalled(context, packageName);
	}

	/**
	 * Removes the package file (an APK on the storage) at the path. True when it was deleted.
	 */
	public static boolean uninstall(String path) {
		return new File(path).delete();
	}
}

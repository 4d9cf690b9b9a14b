package com.valrerix.actionpoint.utils;

import java.io.File;

public final class PackageUtils {

	/**
	 * Removes the package file (an APK on the storage) at the path. True when it was deleted.
	 */
	public static boolean uninstall(String path) {
		return new File(path).delete();
	}
}

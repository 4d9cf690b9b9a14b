package com.valrerix.actionpoint.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.valrerix.actionpoint.model.AppInfo;

/**
 * What the uninstaller does to an app: remove it through the root shell, or hand it to the
 * system's screens when there is no root.
 */
public final class AppActionUtils {

	public static boolean isInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * False when the package is disabled or not installed.
	 */
	public static boolean isEnabled(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Removes the app as root: /system is mounted read-write for a system app's file, the
	 * package file is deleted and the package uninstalled, then /system goes back to read-only.
	 * Returns the root shell's exit code (0 when the last command succeeded).
	 */
	public static int uninstallAsRoot(AppInfo app) {
		return RootShell.runCommand("mount -o remount,rw /system;rm -f " + app.getPath()
				+ ";pm uninstall " + app.getPackageName() + ";mount -o remount,ro /system");
	}

	/**
	 * Without root: opens the app's system details page, where it can be uninstalled or disabled.
	 */
	public static void openAppDetails(Context context, String packageName) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + packageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Without root: asks the system to uninstall the package.
	 */
	public static void performUninstall(Activity activity, String packageName) {
		activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
	}

	/**
	 * Called by the memory cleaner once its root kill commands have run: notes it in the log.
	 */
	public static void onProcessesKilled() {
		Logger.log("AppActionUtils", "background processes killed");
	}
}

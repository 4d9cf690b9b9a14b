/*
 * Each helper joins its arguments by plain spaces into one shell line and hands it to run.
 */
package com.valrerix.actionpoint.utils;

import android.content.Context;

/**
 * File commands run as root. Each returns 1 when the command succeeded, 0 otherwise.
 */
public final class RootCommandUtils {

	public static int remountSystemRw(Context context) {
		return run("mount -o remount,rw /system");
	}

	public static int remountSystemRo(Context context) {
		return run("mount -o remount,ro /system");
	}

	public static int copyFile(String src, String dst) {
		return run("cp " + src + " " + dst);
	}

	public static int deleteFile(String path) {
		return run("rm " + path);
	}

	/**
	 * RootShell gives su's exit code, or -1 when su cannot start; only 0 becomes 1, so both exit 1
	 * and -1 give 0.
	 */
	private static int run(String command) {
		return RootShell.runCommand(command) == 0 ? 1 : 0;
	}
}

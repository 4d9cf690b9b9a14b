package com.valrerix.actionpoint.utils;

import android.content.Context;

/**
 * Runs RemoteTools.jar (copied to the files folder) as root: app_process with the jar on the
 * CLASSPATH, through the root shell.
 */
public final class RemoteToolsLoader {

	private static String command;

	public static void init(Context context) {
		command = "CLASSPATH=" + context.getFilesDir().getAbsolutePath() + "/RemoteTools.jar"
				+ " app_process /system/bin cn.valrerix.remote.tools.RemoteTools";
	}

	/**
	 * Moves the system clock ahead by offset ms; returns the root shell's exit code.
	 */
	public static int setTime(long offset) {
		return RootShell.runCommand(command + " setTime " + offset);
	}

	/**
	 * Moves the system clock back by offset ms; returns the root shell's exit code.
	 */
	public static int reSetTime(long offset) {
		return RootShell.runCommand(command + " reSetTime " + offset);
	}
}

package com.valrerix.actionpoint.utils;

import android.content.Context;

import com.valrerix.actionpoint.model.AppInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The root shell: runs commands through the su found on PATH and tells whether root is there
 * and granted.
 */
public final class RootShell {

	/**
	 * Runs the commands (one line, joined by ";") through su and returns its exit code: 0 when
	 * the last command succeeded, -1 when su could not be run.
	 */
	public static int runCommand(String command) {
		return exec(command, null);
	}

	private static int exec(String command, StringBuilder output) {
		Process process = null;
		try {
			process = new ProcessBuilder("su").redirectErrorStream(true).start();
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(command + "\n");
			os.writeBytes("exit\n");
			os.flush();
			os.close();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				if (output != null) {
					output.append(line).append('\n');
				}
			}
			reader.close();
			return process.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			if (process != null) {
				process.destroy();
			}
		}
	}

	/**
	 * True when an su binary is on PATH (the device is rooted), granted or not.
	 */
	public static boolean isRooted() {
		String path = System.getenv("PATH");
		if (path == null) {
			return false;
		}
		for (String dir : path.split(File.pathSeparator)) {
			File su = new File(dir, "su");
			if (su.isFile() && su.canExecute()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when su grants this app root: a command run through it runs as uid 0.
	 */
	public static boolean isRootGranted(Context context) {
		StringBuilder output = new StringBuilder();
		return exec("id", output) == 0 && output.indexOf("uid=0") >= 0;
	}

	/**
	 * True when the package is installed, as the device's package manager reports it.
	 */
	public static boolean isPackageInstalled(String packageName) {
		return exec("pm path " + packageName, null) == 0;
	}

	public static boolean isInstalled(AppInfo app) {
		return isPackageInstalled(app.getPackageName());
	}
}

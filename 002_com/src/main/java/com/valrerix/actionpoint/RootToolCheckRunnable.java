package com.valrerix.actionpoint;

import com.valrerix.actionpoint.utils.AppInstalledChecker;

final class UninstallRunnable implements Runnable {
	final UninstallClickListener parent;

	UninstallRunnable(UninstallClickListener p) {
		parent = p;
	}

	/**
	 * Runs off the UI thread. It posts back only when the target package is no longer installed.
	 */
	public final void run() {
		if (!AppInstalledChecker.check(parent.activity.targetPackage)) {
			parent.activity.runOnUiThread(new UninstallUiRunnable(this));
		}
	}
}

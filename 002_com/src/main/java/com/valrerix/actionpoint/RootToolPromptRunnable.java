package com.valrerix.actionpoint;

final class UninstallUiRunnable implements Runnable {
	final UninstallRunnable parent;

	UninstallUiRunnable(UninstallRunnable theRunnable) {
		parent = theRunnable;
	}

	/**
	 * On the UI thread, once the package is gone, hands back to the activity.
	 */
	public final void run() {
		AppUninstallActivity.showGrantRootDialog(parent.parent.activity);
	}
}

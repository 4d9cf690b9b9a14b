/*
 * Runs on the UI thread and shows the grant-root dialog for the AppUninstallActivity reached
 * through its parent chain.
 */
package com.valrerix.actionpoint;

final class RootToolPromptRunnable implements Runnable {
	final RootToolCheckRunnable parent;

	RootToolPromptRunnable(RootToolCheckRunnable theRunnable) {
		parent = theRunnable;
	}

	public final void run() {
		AppUninstallActivity.showGrantRootDialog(parent.parent.activity);
	}
}

/*
 * Checks off the UI thread whether the activity's targetPackage is installed; only when it is not
 * does it post RootToolPromptRunnable to the UI thread.
 */
package com.valrerix.actionpoint;

import com.valrerix.actionpoint.utils.RootShell;

final class RootToolCheckRunnable implements Runnable {
	final GrantRootConfirmListener parent;

	RootToolCheckRunnable(GrantRootConfirmListener theListener) {
		parent = theListener;
	}

	public final void run() {
		if (!RootShell.isPackageInstalled(parent.activity.targetPackage)) {
			parent.activity.runOnUiThread(new RootToolPromptRunnable(this));
		}
	}
}

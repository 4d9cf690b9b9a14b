/*
 * Checks whether root is granted and, only if not, has GrantRootPromptRunnable show the grant-root
 * dialog on AppUninstallActivity's UI thread.
 */
package com.valrerix.actionpoint;

import com.valrerix.actionpoint.utils.RootShell;

final class GrantRootCheckRunnable implements Runnable {
    final AppUninstallActivity activity;

    GrantRootCheckRunnable(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!RootShell.isRootGranted(activity)) {
            activity.runOnUiThread(new GrantRootPromptRunnable(this));
        }
    }
}

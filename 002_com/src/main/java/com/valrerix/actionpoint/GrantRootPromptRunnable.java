/*
 * Runs on the UI thread and shows the grant-root dialog for the activity the root check ran
 * against.
 */
package com.valrerix.actionpoint;

final class GrantRootPromptRunnable implements Runnable {
    final GrantRootCheckRunnable task;

    GrantRootPromptRunnable(GrantRootCheckRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppUninstallActivity.showGrantRootDialog(task.activity);
    }
}

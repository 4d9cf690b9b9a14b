package com.valrerix.actionpoint;

final class AppUninstallStatusRefresher implements Runnable {
    final AppUninstallStatusChecker task;

    AppUninstallStatusRefresher(AppUninstallStatusChecker task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppUninstallActivity.showGrantRootDialog(task.activity);
    }
}

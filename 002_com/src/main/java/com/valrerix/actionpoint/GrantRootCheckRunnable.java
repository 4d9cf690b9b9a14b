package com.valrerix.actionpoint;

import com.valrerix.actionpoint.utils.AppInstalledChecker;

final class AppUninstallStatusChecker implements Runnable {
    final AppUninstallActivity activity;

    AppUninstallStatusChecker(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppInstalledChecker.isInstalled(activity)) {
            activity.runOnUiThread(new AppUninstallStatusRefresher(this));
        }
    }
}

/*
 * Handles one app in a single run, choosing a root path or a system path. It records the app as
 * the activity's pendingApp. With root it calls sendUpdateMessage and reports
 * RootShell.isInstalled as message 259, with arg1 1 for true and 2 for false. Without root it
 * hands the package name to AppActionUtils.performUninstall and sends no message.
 */
package com.valrerix.actionpoint;

import android.os.Message;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.AppActionUtils;
import com.valrerix.actionpoint.utils.RootShell;

final class AppUninstallInstallTask implements Runnable {
    final AppUninstallActivity activity;
    private final AppInfo app;

    AppUninstallInstallTask(AppUninstallActivity activity, AppInfo app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void run() {
        // The body runs exactly once
        boolean flag = true;
        while (flag) {
            this.activity.pendingApp = this.app;
            if (RootShell.isRootGranted(this.activity)) {
                AppUninstallActivity.sendUpdateMessage(this.activity);
                boolean result = RootShell.isInstalled(this.app);
                Message msg = new Message();
                msg.what = 259;
                msg.obj = this.app;
                if (result) {
                    msg.arg1 = 1;
                } else {
                    msg.arg1 = 2;
                }
                this.activity.handler.sendMessage(msg);
            } else {
                AppActionUtils.performUninstall(this.activity, this.app.getPackageName());
            }
            flag = false;
        }
    }
}

/*
 * Uninstalls one app through root in a single run and reports the outcome to the activity's
 * handler. It records the app as the activity's pendingApp and checks for root. With root it calls
 * sendUpdateMessage, then uninstallAsRoot, then RootShell.isInstalled, and sends message 258.
 * Without root it sends message 256, which AppUninstallHandler answers by opening the app's
 * details page.
 */
package com.valrerix.actionpoint;

import android.os.Message;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.AppActionUtils;
import com.valrerix.actionpoint.utils.RootShell;

final class AppUninstallDeleteTask implements Runnable {
    final AppUninstallActivity activity;
    private final AppInfo app;

    AppUninstallDeleteTask(AppUninstallActivity activity, AppInfo app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void run() {
        // The body runs exactly once
        boolean flag = true;
        while (flag) {
            // Set before the root check, so pendingApp holds this app on both paths.
            activity.pendingApp = this.app;
            if (RootShell.isRootGranted(activity)) {
                AppUninstallActivity.sendUpdateMessage(activity);
                AppActionUtils.uninstallAsRoot(this.app);
                boolean result = RootShell.isInstalled(this.app);
                Message msg = new Message();
                msg.what = 258;
                msg.obj = this.app;
                // arg1 is 1 when isInstalled still returns true and 2 when it returns false;
                // AppUninstallHandler takes the app out of its lists only on 2.
                if (result) {
                    msg.arg1 = 1;
                } else {
                    msg.arg1 = 2;
                }
                activity.handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 256;
                msg.obj = this.app;
                activity.handler.sendMessage(msg);
            }
            flag = false;
        }
    }
}

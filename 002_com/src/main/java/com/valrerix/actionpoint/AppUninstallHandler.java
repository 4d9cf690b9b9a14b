/*
 * Applies results from the uninstall screen's background work on the handler's thread, chosen by
 * message code. Codes 89 and 90 redraw the user or the system list. Code 91 shows the progress
 * dialog, while 92 and 94 dismiss it and add msg.obj to the user or the system list. Codes 93 and
 * 95 show the fail_to_mount toast, and 96 and 256 open the details page for msg.obj's package,
 * with 96 dismissing the dialog first.
 */
package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.AppActionUtils;
import com.valrerix.actionpoint.utils.ProgressDialogUtils;

final class AppUninstallHandler extends Handler {
    final AppUninstallActivity activity;

    AppUninstallHandler(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        AppInfo appInfo;
        switch (msg.what) {
            case 89:
                activity.userAppAdapter.notifyDataSetChanged();
                break;
            case 90:
                activity.systemAppAdapter.notifyDataSetChanged();
                break;
            case 91:
                ProgressDialogUtils.show(activity, activity.progressDialog);
                break;
            case 92:
                ProgressDialogUtils.dismiss();
                // For codes 92, 94, 96, 256, 258 and 259, msg.obj must be an AppInfo, or this cast
                // or the ones below throw ClassCastException.
                activity.userAppAdapter.addApp((AppInfo) msg.obj);
                activity.userAppAdapter.notifyDataSetChanged();
                break;
            case 93:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, Toast.LENGTH_SHORT).show();
                break;
            case 94:
                ProgressDialogUtils.dismiss();
                activity.systemAppAdapter.addApp((AppInfo) msg.obj);
                activity.systemAppAdapter.notifyDataSetChanged();
                break;
            case 95:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, Toast.LENGTH_SHORT).show();
                break;
            case 96:
                ProgressDialogUtils.dismiss();
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.openAppDetails(activity, appInfo.getPackageName());
                break;
            case 256:
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.openAppDetails(activity, appInfo.getPackageName());
                break;
            case 258:
            case 259:
                // The root tasks' results: arg1 2 means the package is gone, so it leaves its list;
                // then both lists are redrawn (260).
                if (msg.arg1 == 2) {
                    // removeApp is called on both adapters, so a sender need not know which list
                    // held the app.
                    activity.userAppAdapter.removeApp((AppInfo) msg.obj);
                    activity.systemAppAdapter.removeApp((AppInfo) msg.obj);
                }
            // 258 and 259 reach this redraw only because they have no break; adding one would
            // leave removed rows on screen.
            case 260:
                activity.userAppAdapter.notifyDataSetChanged();
                activity.systemAppAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

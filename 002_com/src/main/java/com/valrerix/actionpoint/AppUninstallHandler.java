package com.valrerix.actionpoint;

import android.os.Build;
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
                activity.listAdapter1.notifyDataSetChanged();
                break;
            case 90:
                activity.listAdapter2.notifyDataSetChanged();
                break;
            case 91:
                ProgressDialogUtils.show(activity, activity.progressDialog);
                break;
            case 92:
                ProgressDialogUtils.dismiss();
                activity.listAdapter1.addApp((AppInfo) msg.obj);
                activity.listAdapter1.notifyDataSetChanged();
                break;
            case 93:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, 0).show();
                break;
            case 94:
                ProgressDialogUtils.dismiss();
                activity.listAdapter2.addApp((AppInfo) msg.obj);
                activity.listAdapter2.notifyDataSetChanged();
                break;
            case 95:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, 0).show();
                break;
            case 96:
                ProgressDialogUtils.dismiss();
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.performAction(activity, appInfo.getPackageName());
                break;
            case 256:
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.performAction(activity, appInfo.getPackageName());
                String buildDisplay = Build.DISPLAY;
                String buildBrand = Build.BRAND;
                break;
            case 258:
            case 259:
                // The root tasks' results: arg1 2 means the package is gone, so it leaves its list;
                // then both lists are redrawn (260).
                if (msg.arg1 == 2) {
                    activity.listAdapter1.removeApp((AppInfo) msg.obj);
                    activity.listAdapter2.removeApp((AppInfo) msg.obj);
                }
            case 260:
                activity.listAdapter1.notifyDataSetChanged();
                activity.listAdapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}

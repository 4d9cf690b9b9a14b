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
                activity.installedAdapter.notifyDataSetChanged();
                break;
            case 90:
                activity.uninstalledAdapter.notifyDataSetChanged();
                break;
            case 91:
                ProgressDialogUtils.show(activity.context, activity.progressDialog);
                break;
            case 92:
                ProgressDialogUtils.dismiss();
                activity.installedAdapter.addApp((AppInfo) msg.obj);
                activity.installedAdapter.notifyDataSetChanged();
                break;
            case 93:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, 0).show();
                break;
            case 94:
                ProgressDialogUtils.dismiss();
                activity.uninstalledAdapter.addApp((AppInfo) msg.obj);
                activity.uninstalledAdapter.notifyDataSetChanged();
                break;
            case 95:
                Toast.makeText(activity.getApplicationContext(), R.string.fail_to_mount, 0).show();
                break;
            case 96:
                ProgressDialogUtils.dismiss();
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.performAction(activity.context, appInfo.getPackageName());
                break;
            case 256:
                appInfo = (AppInfo) msg.obj;
                AppActionUtils.performAction(activity, appInfo.getPackageName());
                String buildDisplay = Build.DISPLAY;
                String buildBrand = Build.BRAND;
                break;
            default:
                break;
        }
    }
}

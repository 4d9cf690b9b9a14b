/*
 * Handles taps on system-app rows. A tap is ignored while AppUninstallActivity.isRunning is set.
 * Otherwise it goes to activity.deleteApp, unless the row's action button reads the
 * system_permission string on SDK 14 or lower, in which case a toast is shown instead.
 */
package com.valrerix.actionpoint;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.AppActionUtils;

final class AppUninstallPermissionListener implements AdapterView.OnItemClickListener {
    final AppUninstallActivity activity;

    AppUninstallPermissionListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!AppUninstallActivity.isRunning) {
            // For example, a button reading system_permission on SDK "14" shows the toast, while
            // the same row on SDK 15 goes to deleteApp.
            if (activity.getResources().getString(R.string.system_permission).equals(((Button) view.findViewById(R.id.app_action)).getText().toString()) && Integer.valueOf(Build.VERSION.SDK).intValue() <= 14) {
                Toast.makeText(activity, "\u60a8\u6ca1\u6709\u6743\u9650", Toast.LENGTH_SHORT).show();
            } else {
                activity.deleteApp((AppInfo) activity.systemApps.get(position));
            }
        }
    }
}

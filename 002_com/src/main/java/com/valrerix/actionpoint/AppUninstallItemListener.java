/*
 * Turns a tap on a user-app row into activity.deleteApp for the matching AppInfo, but only after
 * AppLoadTask reports ready.
 */
package com.valrerix.actionpoint;

import android.view.View;
import android.widget.AdapterView;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.task.AppLoadTask;
import com.valrerix.actionpoint.utils.AppActionUtils;

final class AppUninstallItemListener implements AdapterView.OnItemClickListener {
    final AppUninstallActivity activity;

    AppUninstallItemListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (AppLoadTask.isReady()) {
            // The position indexes userApps directly, so that list must match the rows the list
            // view shows.
            activity.deleteApp((AppInfo) activity.userApps.get(position));
        }
    }
}

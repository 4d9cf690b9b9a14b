/*
 * Closes AppUninstallActivity when the view this listener is attached to is clicked, by calling
 * finish on the activity it was given.
 */
package com.valrerix.actionpoint;

import android.view.View;

final class AppUninstallBackListener implements View.OnClickListener {
    final AppUninstallActivity activity;

    AppUninstallBackListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * On a click, starts a download through DownloadStarter with the activity's context, then opens
 * the main activity; the download is always started first.
 */
package com.valrerix.actionpoint;

import android.view.View;

import com.valrerix.actionpoint.utils.DownloadStarter;

final class WelcomeButtonListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeButtonListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DownloadStarter.startWeSecureDownload(activity.context);
        activity.openMainActivity();
    }
}

/*
 * Starts a download of a root tool when the dialog's button is clicked. DownloadService gets the
 * tool's display name, URL and package name as extras under the keys name, url and packageName.
 * The dialog is dismissed afterwards.
 */
package com.valrerix.actionpoint;

import android.content.Intent;
import android.view.View;

import com.valrerix.actionpoint.custom.AlertDialogBuilder;

final class RootToolDownloadListener implements View.OnClickListener {
    private final AlertDialogBuilder dialog;
    final AppUninstallActivity activity;

    RootToolDownloadListener(AppUninstallActivity activity, AlertDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, DownloadService.class);
        intent.putExtra("name", "\u8d85\u7ea7\u4e00\u952eRoot");
        intent.putExtra("url", "http://static.downloads.example/app/roottool/RootTool.apk");
        intent.putExtra("packageName", "com.nb.roottool");
        activity.startService(intent);
        // The dialog is dismissed only after startService has returned.
        dialog.dismiss();
    }
}

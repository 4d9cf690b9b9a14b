/*
 * Redraws the apk manager's lists on request. Message code 97 refreshes apkAdapter, 98 refreshes
 * appAdapter, and any other code is ignored.
 */
package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;

final class ApkManagerHandler extends Handler {
    final ApkManagerActivity activity;

    ApkManagerHandler(ApkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 97:
                activity.apkAdapter.notifyDataSetChanged();
                break;
            case 98:
                activity.appAdapter.notifyDataSetChanged();
                break;
        }
    }
}

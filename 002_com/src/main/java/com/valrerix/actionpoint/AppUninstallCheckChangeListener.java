package com.valrerix.actionpoint;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

final class AppUninstallCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AppUninstallActivity activity;

    AppUninstallCheckChangeListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // "Don't remind again": the prompt shows only while the stored code is below this version
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("grant_root_code", isChecked ? activity.currentVersionCode : 0).commit();
    }
}

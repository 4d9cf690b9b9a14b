package com.valrerix.actionpoint;

import android.widget.CompoundButton;

final class AppUninstallCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AppUninstallActivity activity;

    AppUninstallCheckChangeListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}

package com.valrerix.actionpoint;

import android.widget.RadioGroup;

final class AppUninstallTabListener implements RadioGroup.OnCheckedChangeListener {
    final AppUninstallActivity activity;

    AppUninstallTabListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int currentItem = this.activity.pager.getCurrentItem();
        switch (checkedId) {
            case R.id.apk_tab_1st:
                if (currentItem != 0) {
                    this.activity.pager.setCurrentItem(0);
                }
                AppUninstallActivity.updateTab(this.activity, R.id.apk_tab_1st);
                break;
            case R.id.apk_tab_2nd:
                if (currentItem != 1) {
                    this.activity.pager.setCurrentItem(1);
                }
                AppUninstallActivity.updateTab(this.activity, R.id.apk_tab_2nd);
                break;
            case R.id.apk_tab_3rd:
                if (currentItem != 2) {
                    this.activity.pager.setCurrentItem(2);
                }
                // The third tab's list is loaded on its first selection only
                if (this.activity.tabClickCount == 0) {
                    this.activity.loadApps();
                }
                activity.tabClickCount = activity.tabClickCount + 1;
                AppUninstallActivity.updateTab(this.activity, R.id.apk_tab_3rd);
                break;
            default:
                break;
        }
    }
}

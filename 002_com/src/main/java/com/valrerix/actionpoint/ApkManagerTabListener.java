package com.valrerix.actionpoint;

import android.widget.RadioGroup;

final class ApkManagerTabListener implements RadioGroup.OnCheckedChangeListener {
    final ApkManagerActivity activity;

    ApkManagerTabListener(ApkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int currentItem = activity.pager.getCurrentItem();
        switch (checkedId) {
            case R.id.apk_tab_1st:
                if (currentItem != 0) {
                    activity.pager.setCurrentItem(0);
                }
                ApkManagerActivity.updateTab(activity, R.id.apk_tab_1st);
                break;
            case R.id.apk_tab_2nd:
                if (currentItem != 1) {
                    activity.pager.setCurrentItem(1);
                }
                ApkManagerActivity.updateTab(activity, R.id.apk_tab_2nd);
                break;
            case R.id.apk_tab_3rd:
                if (currentItem != 2) {
                    activity.pager.setCurrentItem(1);
                }
                ApkManagerActivity.updateTab(activity, R.id.apk_tab_3rd);
                break;
            default:
                break;
        }
    }
}

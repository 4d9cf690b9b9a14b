/*
 * Keeps ApkManagerActivity's ViewPager and tab colours in step with the checked button of a
 * RadioGroup. For each tab id it moves the pager only when the page shown differs, then calls
 * updateTabColors with that id. Tab 1 targets page 0 and tab 2 targets page 1, and an unknown id
 * does nothing.
 */
package com.valrerix.actionpoint;

import android.widget.RadioGroup;

final class ApkManagerTabListener implements RadioGroup.OnCheckedChangeListener {
    final ApkManagerActivity activity;

    ApkManagerTabListener(ApkManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Read once before the switch, so every branch compares against the page that was shown
        // when the check changed.
        int currentItem = activity.viewPager.getCurrentItem();
        switch (checkedId) {
            case R.id.btn_tab_1:
                if (currentItem != 0) {
                    activity.viewPager.setCurrentItem(0);
                }
                ApkManagerActivity.updateTabColors(activity, R.id.btn_tab_1);
                break;
            case R.id.btn_tab_2:
                if (currentItem != 1) {
                    activity.viewPager.setCurrentItem(1);
                }
                ApkManagerActivity.updateTabColors(activity, R.id.btn_tab_2);
                break;
            case R.id.btn_tab_3:
                if (currentItem != 2) {
                    activity.viewPager.setCurrentItem(1);
                }
                ApkManagerActivity.updateTabColors(activity, R.id.btn_tab_3);
                break;
            default:
                break;
        }
    }
}

/*
 * Keeps AppUninstallActivity's ViewPager and tab colours in step with the tab RadioGroup. Tabs 1,
 * 2 and 3 select pages 0, 1 and 2, and the pager moves only when it shows another page.
 * updateTabColors then marks the checked tab.
 */
package com.valrerix.actionpoint;

import android.widget.RadioGroup;

final class AppUninstallTabListener implements RadioGroup.OnCheckedChangeListener {
    final AppUninstallActivity activity;

    AppUninstallTabListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int currentItem = this.activity.viewPager.getCurrentItem();
        switch (checkedId) {
            case R.id.btn_tab_1:
                if (currentItem != 0) {
                    this.activity.viewPager.setCurrentItem(0);
                }
                AppUninstallActivity.updateTabColors(this.activity, R.id.btn_tab_1);
                break;
            case R.id.btn_tab_2:
                if (currentItem != 1) {
                    this.activity.viewPager.setCurrentItem(1);
                }
                AppUninstallActivity.updateTabColors(this.activity, R.id.btn_tab_2);
                break;
            case R.id.btn_tab_3:
                if (currentItem != 2) {
                    this.activity.viewPager.setCurrentItem(2);
                }
                // The third tab's list (loaded with the first) is refreshed on its first selection only
                if (this.activity.index == 0) {
                    this.activity.systemAppAdapter.notifyDataSetChanged();
                }
                // index counts third-tab selections and is never reset here: the first selection
                // sees 0 and refreshes, the second sees 1 and does not.
                activity.index = activity.index + 1;
                AppUninstallActivity.updateTabColors(this.activity, R.id.btn_tab_3);
                break;
            default:
                break;
        }
    }
}

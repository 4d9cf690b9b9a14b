package com.valrerix.actionpoint;

import android.support.v4.view.ViewPager;

public class MainDialogActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		final MainDialogActivity activity;

		public MainDialogActivity$MyOnPageChangeListener(MainDialogActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			activity.pageIndicator.onPageScrollStateChanged(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			activity.pageIndicator.onPageScrolled(arg0, arg1, arg2);
		}

		@Override
		public void onPageSelected(int arg0) {
			activity.currentPage = arg0;
			activity.titleView.setText(activity.pageTitles[activity.currentPage]);
			activity.pageIndicator.onPageSelected(arg0);
		}
	}

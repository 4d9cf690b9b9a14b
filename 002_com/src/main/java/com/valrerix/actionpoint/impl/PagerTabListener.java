package com.valrerix.actionpoint.impl;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Follows the two-page pager: slides the indicator bar with the pages and checks the first tab
 * on page 0 and the third tab on page 1.
 */
public final class PagerTabListener implements ViewPager.OnPageChangeListener {

	private final TextView indicator;
	private final RadioButton firstTab;
	private final RadioButton thirdTab;

	public PagerTabListener(TextView indicator, RadioButton firstTab, RadioButton thirdTab) {
		this.indicator = indicator;
		this.firstTab = firstTab;
		this.thirdTab = thirdTab;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		indicator.setTranslationX((position + positionOffset) * indicator.getWidth());
	}

	@Override
	public void onPageSelected(int position) {
		if (position == 0) {
			firstTab.setChecked(true);
		} else {
			thirdTab.setChecked(true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

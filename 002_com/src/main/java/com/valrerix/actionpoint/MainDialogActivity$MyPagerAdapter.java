package com.valrerix.actionpoint;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of MainDialogActivity's pager: the guide page and the theme page, as ready-made views.
 */
public class MainDialogActivity$MyPagerAdapter extends PagerAdapter {

	private final List pages;

	public MainDialogActivity$MyPagerAdapter(Activity activity, List pages) {
		this.pages = pages;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = (View) pages.get(position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}

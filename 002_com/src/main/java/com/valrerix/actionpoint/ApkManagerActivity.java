/*
 * Two-page screen for package files: page one lists entries from apkList, page two entries from
 * appList, and each page has its own empty layout, switched by the show methods. A radio group of
 * tabs and a ViewPager are tied together by ApkManagerTabListener and PagerTabListener, with an
 * indicator bar under the tabs. ApkLoadTask fills both lists in the background and gets the same
 * handler as the second page's adapter. onDestroy raises the task's static cancel flag and
 * refreshes the floating bar through the floating window manager's handler.
 */
package com.valrerix.actionpoint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valrerix.actionpoint.adapater.PageViewsAdapter;
import com.valrerix.actionpoint.adapater.ApkManagerAdapter;
import com.valrerix.actionpoint.adapater.NotInstalledApkAdapter;
import com.valrerix.actionpoint.impl.PagerTabListener;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.task.ApkLoadTask;
import com.valrerix.actionpoint.utils.DimenUtils;
import com.valrerix.actionpoint.view.FloatingBarFactory;

import java.util.ArrayList;
import java.util.List;

public class ApkManagerActivity extends Activity {

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as a
	 * service, which Android requires for startActivity.
	 */
	public static void start(Context context) {

		Intent uninstall = new Intent();

		uninstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		uninstall.setClass(context, ApkManagerActivity.class);

		context.startActivity(uninstall);

	}

	/**
	 * Highlights the text of the checked tab.
	 */
	static void updateTabColors(ApkManagerActivity activity, int checkedId) {
		// Each tab is tested on its own, so only the tab whose id matches gets selectedColor; an
		// id that matches none leaves all three in normalColor. The buttons and colors come from
		// onCreate, so this must not run before it.
		if (R.id.btn_tab_1 == checkedId) {
			activity.tabButton1.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton1.setTextColor(activity.normalColor);
		}
		if (R.id.btn_tab_2 == checkedId) {
			activity.tabButton2.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton2.setTextColor(activity.normalColor);
		}
		if (R.id.btn_tab_3 == checkedId) {
			activity.tabButton3.setTextColor(activity.selectedColor);
		} else {
			activity.tabButton3.setTextColor(activity.normalColor);
		}
	}

	int selectedColor;
	int normalColor;
	private LayoutInflater inflater;
	private ImageView backButton;
	private TextView titleView;
	private RadioGroup tabGroup;
	RadioButton tabButton1;
	RadioButton tabButton2;
	RadioButton tabButton3;
	private TextView indicatorView;
	ViewPager viewPager;
	private PagerTabListener pageListener;
	private PageViewsAdapter pagerAdapter;
	private List pageViews = new ArrayList();

	private LinearLayout emptyLayout1;
	private LinearLayout emptyLayout2;

	/**
	 * The show methods swap a list with its empty layout. They use views set in onCreate, so they
	 * must not be called before it.
	 */
	public final void showApkList() {
		this.emptyLayout1.setVisibility(View.GONE);
		this.apkListView.setVisibility(View.VISIBLE);
	}

	public final void showApkEmpty() {
		this.emptyLayout1.setVisibility(View.VISIBLE);
		this.apkListView.setVisibility(View.GONE);
	}

	public final void showAppList() {
		this.emptyLayout2.setVisibility(View.GONE);
		this.appListView.setVisibility(View.VISIBLE);
	}

	public final void showAppEmpty() {
		this.emptyLayout2.setVisibility(View.VISIBLE);
		this.appListView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apk_manager);

		this.activity = this;

		this.titleView = ((TextView) findViewById(R.id.tv_title));
		this.viewPager = ((ViewPager) findViewById(R.id.vPager));
		this.tabGroup = ((RadioGroup) findViewById(R.id.rg_tab));
		this.tabButton1 = ((RadioButton) findViewById(R.id.btn_tab_1));
		this.tabButton2 = ((RadioButton) findViewById(R.id.btn_tab_2));
		this.tabButton3 = ((RadioButton) findViewById(R.id.btn_tab_3));
		this.indicatorView = ((TextView) findViewById(R.id.tv_cursor));
		this.backButton = ((ImageView) findViewById(R.id.btn_title_left));
		this.inflater = LayoutInflater.from(getApplicationContext());
		this.selectedColor = getResources().getColor(
				com.valrerix.actionpoint.R.color.common_btn_press);
		this.normalColor = getResources().getColor(com.valrerix.actionpoint.R.color.black);

		View localView1 = this.inflater.inflate(
				R.layout.activity_apk_manager_layout_apk_list, null);

		this.apkListView = ((ListView) localView1.findViewById(R.id.lv_apk));

		this.emptyLayout1 = ((LinearLayout) localView1
				.findViewById(R.id.ll_apk_list_empty));
		this.pageViews.add(localView1);

		View localView2 = this.inflater.inflate(
				R.layout.activity_apk_manager_layout_app_list, null);
		this.appListView = ((ListView) localView2.findViewById(R.id.lv_app));

		// Both pages look up ll_apk_list_empty, but each does so inside its own inflated view, so
		// emptyLayout1 and emptyLayout2 are different views.
		this.emptyLayout2 = ((LinearLayout) localView2
				.findViewById(R.id.ll_apk_list_empty));
		this.pageViews.add(localView2);
		// The indicator is half the screen wide because there are two pages, e.g. a 1080 px
		// display gives 540 px. Its height is 2 dp converted to pixels.
		int i = getWindowManager().getDefaultDisplay().getWidth() / 2;
		this.indicatorView.setLayoutParams(new LinearLayout.LayoutParams(i,
				DimenUtils.dip2px(this, 2.0F)));
		this.tabGroup
				.setOnCheckedChangeListener(new ApkManagerTabListener(this));
		this.backButton.setOnClickListener(new ApkManagerBackListener(this));
		this.backButton.setImageResource(R.drawable.top_back_selector);
		this.titleView.setText(R.string.menu_apk_manager);
		this.tabButton1.setText(R.string.uninstall_no_uninstall_app_txt);
		this.tabButton3.setText(R.string.apk_ing);
		this.pagerAdapter = new PageViewsAdapter(this.pageViews);
		this.viewPager.setAdapter(this.pagerAdapter);
		this.viewPager.setCurrentItem(0);
		// The same apkList and appList objects go to these adapters and to ApkLoadTask below.
		this.apkAdapter = new ApkManagerAdapter(this.activity, this.apkList);
		this.apkListView.setAdapter(this.apkAdapter);

		this.appAdapter = new NotInstalledApkAdapter(this.activity, this.appList,
				this.handler);

		this.appAdapter.setListView(this.appListView);
		this.appListView.setAdapter(this.appAdapter);
		this.pageListener = new PagerTabListener(this.indicatorView,
				this.tabButton1, this.tabButton3);
		this.viewPager.setOnPageChangeListener(this.pageListener);
		new ApkLoadTask(this.activity, this.handler, this.apkList,
				this.appList).execute(new Void[0]);
	}

	/**
	 * These are declared after onCreate but set up at construction as field initializers, so
	 * handler and both lists exist before onCreate uses them.
	 */
	private ApkManagerActivity activity;
	private Handler handler = new ApkManagerHandler(this);
	private ArrayList apkList = new ArrayList();
	private ArrayList appList = new ArrayList();
	private ListView apkListView;
	private ListView appListView;
	ApkManagerAdapter apkAdapter;
	NotInstalledApkAdapter appAdapter;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The flag is static on ApkLoadTask, so setting it reaches every task that reads it, not
		// only the one this activity started.
		ApkLoadTask.cancelled = true;
		FloatingBarFactory.update(FloatingWindowManager.getInstance().getHandler());
	}
}

/*
 * Hosts the main screen: a sliding menu holding SlidingFragment, placed behind a content area that
 * starts with SettingFragment and is swapped through switchFragment. onCreate also requests native
 * ads, starts stats and push, and shows a feedback dialog. Each resume starts an update check, and
 * onDestroy releases it. Back opens an exit dialog that embeds one randomly chosen loaded ad when
 * one is available.
 */
package com.valrerix.actionpoint;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gdt.AdIdProvider;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.fragment.SettingFragment;
import com.valrerix.actionpoint.fragment.SlidingFragment;
import com.valrerix.actionpoint.custom.AlertDialogBuilder;
import com.valrerix.actionpoint.utils.FeedbackDialog;
import com.valrerix.actionpoint.utils.StatsInitializer;
import com.valrerix.actionpoint.utils.UpdateChecker;
import com.valrerix.actionpoint.view.FloatingBarFactory;
import com.valrerix.actionpoint.view.FloatingPointFactory;
import com.valrerix.actionpoint.view.MessageBarFactory;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Random;

public class MyMainActivity extends SlidingFragmentActivity implements
		NativeAD.NativeAdListener {

	private Fragment settingFragment;
	private Fragment currentFragment;
	private SlidingMenu slidingMenu;
	private TextView titleView;
	private ImageView menuButton;
	private UpdateChecker updater;

	/**
	 * The floating bar and floating point are refreshed rather than removed, while the message bar
	 * is removed; then the activity finishes.
	 */
	static void exitApp(MyMainActivity activity) {
		FloatingBarFactory.refresh(activity.handler);
		FloatingPointFactory.refresh(activity.handler);
		MessageBarFactory.remove(activity.handler);
		activity.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agp_main);
		// Taken from the FloatingWindowManager singleton. exitApp depends on it being set
		// here.
		handler = FloatingWindowManager.getInstance().getHandler();
		setBehindContentView(getLayoutInflater().inflate(
				R.layout.slide_container, null));
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.slide_menu_container, new SlidingFragment())
				.commit();

		// A saved fragment is looked up under "settingFM"; if none was saved or found, a new
		// SettingFragment is used.
		if (savedInstanceState != null)
			currentFragment = getSupportFragmentManager().getFragment(
					savedInstanceState, "settingFM");
		if (currentFragment == null)
			currentFragment = new SettingFragment();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, currentFragment).commit();
		slidingMenu = getSlidingMenu();

		slidingMenu.setTouchModeAbove(1);
		slidingMenu.setFadeEnabled(true);
		slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		slidingMenu.showContent();
		slidingMenu.setFadeDegree(0.35F);

		titleView = (TextView) findViewById(R.id.title_text);
		menuButton = (ImageView) findViewById(R.id.menu_button);
		menuButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getSlidingMenu().toggle();
			}
		});

		// The feedback dialog is created and shown on every onCreate, including recreation.
		new FeedbackDialog(MyMainActivity.this).show(true);

		// 广告
		nativeAd = new NativeAD(this, AdIdProvider.getAppId(this),
				AdIdProvider.getNativePosId(this), this);
		// Requests 5 ads. Each empty or null onADLoaded result triggers another request until six
		// results have been counted, so at most six requests are made; onNoAD does not retry.
		if (nativeAd != null)
			nativeAd.loadAD(5);

		StatsInitializer.init(this);

		// 推送
		PushAgent.getInstance(this).enable();
		PushAgent.getInstance(this).onAppStart();
	}

	Handler handler;

	@Override
	protected void onDestroy() {
		// Each onResume replaces updater, so this releases only the checker from the latest
		// resume.
		updater.release();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always opens the exit dialog and returns true, so the default Back handling never
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			final AlertDialogBuilder builder = new AlertDialogBuilder(this);
			builder.setTitle("退出程序吗?");
			builder.setMessage("点击【退出】将关闭程序.");

			// The ad view is attached only if onADLoaded picked an ad, and exposure is reported
			// each time the dialog is built with it.
			if (adData != null) {
				adData.onExposured(adView);
				adView.setOnClickListener(new ExitAdClickListener(this, builder));
				builder.setCustomView(adView);
			}

			// The message points to the 退出 button as the way to close the app; that button is the
			// negative one here, handled by ExitQuitListener, while 确定 goes to
			// ExitConfirmListener.
			builder.setPositiveButton("确定", new ExitConfirmListener(this, builder));
			builder.setNegativeButton("退出", new ExitQuitListener(this, builder));
			builder.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new UpdateChecker is created and run on every resume, not only the first.
		updater = new UpdateChecker(this);
		updater.setListener(new MainUpdateListener(this));
		updater.check();
	}

	@Override
	public void onADLoaded(List list) {
		// Counted for every result, empty or not, so the retry limit in the else branch holds.
		adLoadCount++;
		if (list != null && list.size() > 0) {
			// One ad is picked at random from the batch; a batch of 5 gives an index from 0 to 4.
			// It is then inflated into the dialog content view, and its image URL is loaded into
			// dialog_ad_image.
			adData = (NativeADDataRef) list
					.get((new Random()).nextInt(list.size()));
			adView = LayoutInflater.from(this).inflate(
					R.layout.native_dialog_content, null);
			com.a.a_2 imgLoader = new com.a.a_2(adView);
			((com.a.a_2) imgLoader.a(R.id.dialog_ad_image)).a(adData.getImgUrl(), false);
			TextView textView = (TextView) adView
					.findViewById(R.id.dialog_ad_desc);
			// App ads show an install prompt followed by the title; other ads show the title and
			// the description on two lines.
			if (adData.isAPP()) {
				textView.setText((new StringBuilder()).append("点击确定安装")
						.append(adData.getTitle()).toString());
			} else {
				textView.setText((new StringBuilder())
						.append(adData.getTitle()).append("\n").append(
								adData.getDesc()).toString());
			}
			list.remove(adData);

		} else if (nativeAd != null && adLoadCount < 6) {
			nativeAd.loadAD(5);
		}

	}

	@Override
	public void onNoAD(int errCode) {
	}

	@Override
	public void onADStatusChanged(NativeADDataRef arg0) {
	}

	@Override
	public void onADError(NativeADDataRef arg0, int arg1) {
	}

	private int adLoadCount;
	NativeAD nativeAd;

	NativeADDataRef adData;
	View adView;

	/**
	 * Replaces the content fragment, sets the title from a string resource and then toggles the
	 * sliding menu.
	 */
	public final void switchFragment(Fragment fragment, int titleId) {
		this.currentFragment = fragment;
		titleView.setText(titleId);

		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction().replace(R.id.container, currentFragment);
		transaction.commit();
		getSlidingMenu().toggle();
	}

	@Override
	public final void toggle() {
		getSlidingMenu().toggle();
	}
}

/*
 * Shows a full-screen splash ad inside a caller-supplied container and handles its click. The
 * constructor builds the view tree and starts AdLoadTask on a new thread. The result arrives on
 * timerHandler, which stores adInfo, shows the image and skip label, and schedules dismissal.
 * handleAdClick routes a click by the ad's flags to partner handling, a download, a web page or
 * plain dismissal. On timerHandler, message 1 dismisses and message 2 ticks the countdown.
 */
package com.talrotec.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.DensityUtil;
import com.talrotec.ads.config.DeviceInfo;
import com.talrotec.ads.config.Downloader;
import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.config.ResourceUtil;
import com.partner.PartnerClickHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 开屏广告展示容器
 *
 */
public final class SplashAdView {
	
	SplashCallback callback;
	
	Activity activity;
	private ViewGroup container;
	
	ImageView imageView;
	TextView skipView;
	
	/**
	 * Seconds shown on the skip label. SplashMessageHandler decrements it once per second and
	 * schedules dismissal at 5000 ms, matching the initial "跳过(5s)" text.
	 */
	int countdown = 5;

	Handler timerHandler = new SplashMessageHandler(this);
	
	Handler clickHandler = new SplashClickHandler(this);
	
	/**
	 * Null until SplashMessageHandler stores a loaded ad; the click and dismissal paths read it
	 * without a null check.
	 */
	TalroTecAdInfo adInfo;
	
	public SplashAdView(Activity activity, ViewGroup container, SplashCallback callback) {
		this.callback = callback;
		
		//初始化
		this.activity = activity;
		this.container = container;
		
		//创建全屏展示容器
		RelativeLayout adLayout = new RelativeLayout(this.activity);
		// The layout and the image share one params object sized to the full screen in pixels, and
		// FIT_XY stretches the creative to fill it.
		final RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(DeviceInfo.getScreenWidth(this.activity), DeviceInfo.getScreenHeight(this.activity));
		adLayout.setLayoutParams(adLayoutParams);
		
		//广告图片
		imageView = new ImageView(this.activity);
		imageView.setLayoutParams(adLayoutParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		adLayout.addView(imageView);
		
		skipView = new TextView(this.activity);		
		skipView.setBackgroundResource(ResourceUtil.getDrawableId(this.activity, "talrotec_shape_jump_bg"));
		skipView.setTextColor(Color.WHITE);
		skipView.setTextSize(13);
		skipView.setText("跳过(5s)");
		// Hidden until an ad has loaded; SplashMessageHandler makes it visible when it starts the
		// countdown.
		skipView.setVisibility(View.GONE);
		skipView.setOnClickListener(new SplashSkipClickListener(SplashAdView.this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.topMargin = DensityUtil.dip2px(this.activity, 5);
		params.rightMargin = DensityUtil.dip2px(this.activity, 5);
		adLayout.addView(skipView, params);
		
		ImageView watermarkView = new ImageView(this.activity);
		watermarkView.setImageResource(ResourceUtil.getDrawableId(this.activity, "talrotec_ad"));
		// With no layout rules the watermark sits at the top left, drawn over the image because it
		// is added after it.
		adLayout.addView(watermarkView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		
		this.container.addView(adLayout);
		
		//开启广告加载线程
		new Thread(new AdLoadTask(SplashAdView.this)).start();
	}

	/**
	 * Each call starts a new SplashAdLoader thread. Dismissal calls this twice, first with primary
	 * true and then with false.
	 */
	static void startAdLoader(SplashAdView splashAdView, boolean primary) {
		LogUtil.debug("getAdOnlyShow", "" + primary);
		new Thread(new SplashAdLoader(splashAdView, primary)).start();
	}

	static void handleAdClick(SplashAdView splashAdView) {
		// An optional ad is not opened here. OptionalClickResolver runs on a background thread,
		// and none of the callbacks, logging or tracking below happen in this call.
		if (splashAdView.adInfo.isOptional == 1) {
			LogUtil.info("adClick", "------adInfo.isOptional-----");
			new Thread(new OptionalClickResolver(splashAdView)).start();
		} else {
			splashAdView.callback.onAdClick();
			if (splashAdView.adInfo.isBaitong == 1) {
				EventLogger.logEvent(splashAdView.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_CLICK);
			} else {
				EventLogger.logEvent(splashAdView.activity, EventLogger.SOURCE_OWN, EventLogger.ACTION_CLICK);
			}
			LogUtil.debug("debug", "adInfo.click_url: " + splashAdView.adInfo.click_url);
			if (splashAdView.adInfo.isBaitong == 1) {
				PartnerClickHandler partnerHandler = new PartnerClickHandler(splashAdView.activity);
				partnerHandler.setAdInfo(splashAdView.adInfo);
				partnerHandler.prepare();
				partnerHandler.performClick();
				// Removing the pending dismissal and sending message 1 at once closes the splash
				// right after the click instead of waiting for the timer.
				splashAdView.timerHandler.removeMessages(1);
				splashAdView.timerHandler.sendEmptyMessage(1);
			} else {
				if (splashAdView.adInfo.isDownload == 1) {
					Downloader downloadHelper = new Downloader(splashAdView.activity);
					downloadHelper.setUrl(splashAdView.adInfo.click_url);
					downloadHelper.setClickId(splashAdView.adInfo.clickId);
					downloadHelper.setTitle(splashAdView.adInfo.title);
					downloadHelper.setPackageName(splashAdView.adInfo.packageName);
					downloadHelper.setAutoInstall(true);
					// Install tracking uses the URLs stored under code 1004. Activation URLs
					// (1005), the title and the click id are saved in preferences keyed by
					// packageName, so they outlive this view.
					downloadHelper.setInstallTrackingUrls((List) splashAdView.adInfo.trackingUrls.get(Integer.valueOf(1004)));
					downloadHelper.prepare();
					downloadHelper.start();
					// 保存激活上报所需信息
					if (splashAdView.adInfo.trackingUrls.get(1005) != null) {
						PrefUtil.putList(splashAdView.activity, "active_" + splashAdView.adInfo.packageName,
								(List) splashAdView.adInfo.trackingUrls.get(Integer.valueOf(1005)));
					}
					if (!TextUtils.isEmpty(splashAdView.adInfo.title)) {
						PrefUtil.putString(splashAdView.activity, "active_title_" + splashAdView.adInfo.packageName,
								splashAdView.adInfo.title);
					}
					if (!TextUtils.isEmpty(splashAdView.adInfo.clickId)) {
						PrefUtil.putString(splashAdView.activity, "clickId_" + splashAdView.adInfo.packageName,
								splashAdView.adInfo.clickId);
					}
					splashAdView.timerHandler.removeMessages(1);
					splashAdView.timerHandler.sendEmptyMessage(1);
				} else if (splashAdView.adInfo.isBrowser == 1) {
					Intent intent = new Intent(splashAdView.activity, WebViewActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("url", splashAdView.adInfo.click_url);
					intent.putStringArrayListExtra("trackingUrls", (ArrayList) splashAdView.adInfo.trackingUrls.get(1002));
					splashAdView.activity.startActivity(intent);
					// This branch only cancels the pending dismissal and sends no message 1, so
					// the splash is neither timed out nor dismissed here.
					splashAdView.timerHandler.removeMessages(1);
				} else {
					splashAdView.timerHandler.removeMessages(1);
					splashAdView.timerHandler.sendEmptyMessage(1);
				}
				// Every non-partner click sends click reports (code 1000), and download ads also
				// send download reports (code 1003). Partner clicks send neither from here.
				List clickUrls = (List) splashAdView.adInfo.trackingUrls.get(1000);
				if (clickUrls != null && clickUrls.size() > 0) {
					new Thread(new ClickReportTask(splashAdView, clickUrls)).start();
				}
				if (splashAdView.adInfo.isDownload == 1) {
					List downloadUrls = (List) splashAdView.adInfo.trackingUrls.get(1003);
					if (downloadUrls != null && downloadUrls.size() > 0) {
						new Thread(new DownloadReportTask(splashAdView, downloadUrls)).start();
					}
				}
			}
		}
	}
}

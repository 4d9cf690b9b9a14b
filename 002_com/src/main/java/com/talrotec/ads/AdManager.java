/*
 * Entry point for loading native ads and for handling ad clicks and impressions. loadAds starts an
 * AdRequestTask on a new thread. The results come back through responseHandler, which merges them
 * into adList and may call requestAds again before handing adList to the listener. handleClick and
 * reportShow are static. They log an event through EventLogger and start background threads that
 * report tracking URLs, which are stored in the ad's trackingUrls map under integer event codes.
 * handleClick saves its context in appContext so ClickMessageHandler can replay a click later.
 */
package com.talrotec.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.adsdk.ClickHandler;
import com.talrotec.ads.config.Downloader;
import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.model.TalroTecAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理的入口类.
 */
public final class AdManager {

	Context context;
	NativeAdCallback listener;
	/**
	 * Target number of ads; AdResponseHandler keeps requesting while adList holds fewer than this.
	 */
	int adCount = 8;
	/**
	 * Counts calls to requestAds; AdResponseHandler stops requesting again once this reaches 3.
	 */
	int requestCount = 0;
	ArrayList adList = new ArrayList();
	public static Context appContext;
	/**
	 * Built with the no-argument Handler constructor, so it handles messages on the thread that
	 * constructed this AdManager, and that thread needs a Looper.
	 */
	Handler responseHandler = new AdResponseHandler(this);
	static Handler clickHandler = new ClickMessageHandler();

	/**
	 * 构造方法.
	 * 
	 * @param context 上下文
	 * @param listener 广告回调接口
	 */
	public AdManager(Context context, NativeAdCallback listener) {
		this.listener = listener;
		this.context = context;
	}

	/**
	 * 设置广告数量,默认为8条.
	 * APP可根据自己的需求控制.
	 * 
	 * @param adCount 广告数量最大值
	 */
	public final void setAdCount(int adCount) {
		this.adCount = adCount;
	}
	
	/**
	 * 加载一组广告数据.
	 */
	public final void loadAds() {
		requestAds();
	}

	final void requestAds() {
		// Incremented before the thread starts, so AdResponseHandler's check already includes this
		// request.
		requestCount++;
		(new Thread(new AdRequestTask(this))).start();
	}

	public static void handleClick(Context context, TalroTecAdInfo ad, boolean isPush) {
		appContext = context;
		// Optional ads go to OptionalClickTask on a new thread, and none of the logging or
		// tracking below runs for them.
		if (ad.isOptional == 1) {
			LogUtil.info("adClick", "------adInfo.isOptional-----");
			new Thread(new OptionalClickTask(context, ad, isPush)).start();
		} else {
			String event = EventLogger.clickEvent;
			String label = EventLogger.clickLabel;
			if (ad.isBaitong == 1) {
				event = EventLogger.baitongEvent;
				label = EventLogger.clickLabel;
				EventLogger.logEvent(context, event, label);
			} else {
				if (isPush) {
					event = EventLogger.pushClickEvent;
				}
				EventLogger.logEvent(context, event, label);

			}
			LogUtil.debug("debug", "adInfo.click_url: " + ad.click_url);
			// Baitong ads are handed entirely to ClickHandler, and the click and download tracking
			// reports further down are skipped.
			if (ad.isBaitong == 1) {
				ClickHandler handler = new ClickHandler(context);
				handler.setAdInfo(ad);
				handler.prepare();
				handler.execute();
				return;
			}
			if (ad.isDownload == 1) {
				Downloader downloadTask = new Downloader(context);
				downloadTask.setUrl(ad.click_url);
				downloadTask.setClickId(ad.clickId);
				downloadTask.setTitle(ad.title);
				downloadTask.setPackageName(ad.packageName);
				downloadTask.setAutoInstall(true);
				// Code 1004 holds the install tracking URLs.
				downloadTask.setInstallTrackingUrls((List) ad.trackingUrls.get(1004));
				downloadTask.prepare();
				downloadTask.start();
				// The activation URLs (code 1005), the title and the click id are saved under keys
				// built from the package name, so they can later be looked up by that package.
				if (ad.trackingUrls.get(1005) != null) {
					PrefUtil.putList(context, "active_" + ad.packageName,
							(List) ad.trackingUrls.get(1005));
				}
				if (!TextUtils.isEmpty(ad.title))
					PrefUtil.putString(context, "active_title_" + ad.packageName,
							ad.title);
				if (!TextUtils.isEmpty(ad.clickId)) {
					PrefUtil.putString(context, "clickId_" + ad.packageName,
							ad.clickId);
				}
				if (isPush) {
					if (!TextUtils.isEmpty(ad.title))
						PrefUtil.putString(context, "push_title_" + ad.packageName,
								ad.title);
					event = EventLogger.pushClickEvent;
					label = EventLogger.pushDownloadLabel;
					EventLogger.logEvent(context, event, label);
				}
			} else if (ad.isBrowser == 1) {
				Intent intent = new Intent(context, WebViewActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("url", ad.click_url);
				intent.putStringArrayListExtra("trackingUrls",
						(ArrayList) ad.trackingUrls.get(1002));
				context.startActivity(intent);
			}

			// Click tracking (code 1000) is reported for every non-optional, non-Baitong ad;
			// download tracking (code 1003) is reported only when isDownload is 1.
			List clickUrls = (List) ad.trackingUrls.get(1000);
			if (clickUrls != null && clickUrls.size() > 0) {
				new Thread(new NativeClickReportTask(clickUrls, context, ad))
						.start();
			}
			if (ad.isDownload == 1) {
				List downloadUrls = (List) ad.trackingUrls.get(1003);
				if (downloadUrls != null && downloadUrls.size() > 0) {
					new Thread(new NativeDownloadReportTask(downloadUrls,
							context, ad)).start();
				}
			}
		}
	}

	public static void reportShow(Context context, TalroTecAdInfo ad, boolean isPush) {
		String event = EventLogger.clickEvent;
		String label = EventLogger.showLabel;
		if (ad.isBaitong == 1) {
			EventLogger.logEvent(context, EventLogger.baitongEvent, label);
		} else {
			if (isPush) {
				event = EventLogger.pushClickEvent;
			}
			EventLogger.logEvent(context, event, label);

			// Impression URLs are stored under code 1001; win notice URLs are reported separately.
			List showUrls = (List) ad.trackingUrls.get(1001);
			if (showUrls != null && showUrls.size() > 0) {
				new Thread(new NativeViewReportTask(showUrls, context)).start();
			}
			if (ad.noticeUrls != null && ad.noticeUrls.size() > 0) {
				new Thread(new NativeNoticeReportTask(ad, context)).start();
			}
		}
	}
}

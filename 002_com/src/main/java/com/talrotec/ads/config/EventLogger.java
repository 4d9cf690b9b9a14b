package com.talrotec.ads.config;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/** Counts ad shows and clicks in the app's analytics: an event with its label. */
public final class EventLogger {

	// native list (AdManager): event, then label
	public static final String clickEvent = "native_ad";
	public static final String baitongEvent = "native_ad_partner";
	public static final String pushClickEvent = "push_ad";
	public static final String clickLabel = "click";
	public static final String showLabel = "show";
	public static final String pushDownloadLabel = "download";

	// splash and interstitial: source as the event, action as the label
	public static final String SOURCE_OWN = "ad_own";
	public static final String SOURCE_PARTNER = "ad_partner";
	public static final String ACTION_SHOW = "show";
	public static final String ACTION_CLICK = "click";

	// banner: action as the event, the banner as the label
	public static final String SHOW_EVENT = "show";
	public static final String BAITONG_EVENT = "partner_show";
	public static final String BAITONG_CLICK = "partner_click";
	public static final String EVENT_PARAM = "banner";

	public static void logEvent(Context context, String event, String label) {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put("label", label);
		MobclickAgent.onEvent(context, event, values);
	}
}

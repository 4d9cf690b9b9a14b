package com.talrotec.ads.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrotec.ads.api.KsMobadsApi5;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The ad client's settings: the ad server's address (primary and backup), the slot of each ad
 * view, and whether a server takes the JSON exchange instead of the protobuf one. They are kept in
 * the preferences file "talrotec_ad_config" (keys ad_url, backup_ad_url, json_api, backup_json_api,
 * splash_id, backup_splash_id, banner_id, interstitial_id, native_id, backup_native_id); without an
 * address no ad is loaded.
 */
public final class AdConfig {

	public static final String PREFS = "talrotec_ad_config";

	private static String adUrl;
	private static String backupAdUrl;
	private static boolean jsonApi;
	private static boolean backupJsonApi;
	private static String splashId;
	private static String backupSplashId;
	private static String bannerId;
	private static String interstitialId;
	private static String nativeAdId;
	private static String backupNativeAdId;

	/** Reads the stored settings again; every load calls it first. */
	public static synchronized void refreshAdConfig(Context context) {
		SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		adUrl = p.getString("ad_url", "");
		backupAdUrl = p.getString("backup_ad_url", adUrl);
		jsonApi = p.getBoolean("json_api", false);
		backupJsonApi = p.getBoolean("backup_json_api", jsonApi);
		splashId = p.getString("splash_id", "splash");
		backupSplashId = p.getString("backup_splash_id", "splash_backup");
		bannerId = p.getString("banner_id", "banner");
		interstitialId = p.getString("interstitial_id", "interstitial");
		nativeAdId = p.getString("native_id", "native");
		backupNativeAdId = p.getString("backup_native_id", "native_backup");
	}

	private static void load(Context context) {
		if (adUrl == null) {
			refreshAdConfig(context);
		}
	}

	/** Whether the primary (true) or the backup (false) server takes the JSON exchange. */
	public static boolean isJsonApiEnabled(Context context, boolean primary) {
		load(context);
		return primary ? jsonApi : backupJsonApi;
	}

	public static String getAdUrl(Context context) {
		load(context);
		return adUrl;
	}

	public static String getBackupAdUrl(Context context) {
		load(context);
		return backupAdUrl;
	}

	public static String getSplashId(Context context) {
		load(context);
		return splashId;
	}

	public static String getBackupSplashId(Context context) {
		load(context);
		return backupSplashId;
	}

	public static String getBannerId(Context context) {
		load(context);
		return bannerId;
	}

	public static String getInterstitialId(Context context) {
		load(context);
		return interstitialId;
	}

	public static String getNativeAdId(Context context) {
		load(context);
		return nativeAdId;
	}

	public static String getBackupNativeAdId(Context context) {
		load(context);
		return backupNativeAdId;
	}

	/** The JSON exchange's request: the slot, the ad type (1 banner, 2 interstitial, 4 splash, 8 native) and the app. */
	public static String encodeAdRequest(Context context, String slotId, int type, boolean primary) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("slot_id", slotId);
		json.put("ad_type", type);
		json.put("app_package", context.getPackageName());
		return json.toString();
	}

	/** The protobuf exchange's request, with the same contents. */
	public static KsMobadsApi5.MobadsRequest buildMobadsRequest(Context context, String slotId, int type, boolean primary) {
		return new KsMobadsApi5.MobadsRequest(UUID.randomUUID().toString(), context.getPackageName(), slotId, type);
	}
}

package com.talrotec.ads;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.talrotec.ads.api.KsMobadsApi5;
import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.config.AppUtil;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.net.AdApiClient;
import com.thirdparty.AdCache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the interstitial's ad (type 2): a partner's cached ad first, else the first image ad the
 * ad server gives; posts it as message 0, or tells the callback that none came.
 */
final class AdInfoLoadTask implements Runnable {
	final InterstitialAdView interstitial;

	AdInfoLoadTask(InterstitialAdView interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void run() {
		try {
			TalroTecAdInfo adInfo = AdCache.getCachedAd(interstitial.activity, 2);
			if (adInfo == null) {
				adInfo = load(interstitial.activity, true);
			}
			if (adInfo != null) {
				Message msg = new Message();
				msg.obj = adInfo;
				msg.what = 0;
				interstitial.messageHandler.sendMessage(msg);
			} else {
				interstitial.callback.onAdFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			interstitial.callback.onAdFailed();
		}
	}

	/** The first image ad from the primary or the backup server, or null. */
	static TalroTecAdInfo load(Activity activity, boolean primary) throws Exception {
		AdConfig.refreshAdConfig(activity);
		String slotId = AdConfig.getInterstitialId(activity);
		String url = primary ? AdConfig.getAdUrl(activity) : AdConfig.getBackupAdUrl(activity);
		if (AdConfig.isJsonApiEnabled(activity, primary)) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("json", AdConfig.encodeAdRequest(activity, slotId, 2, primary));
			String response = AdApiClient.getInstance().post(activity, url, params);
			if (TextUtils.isEmpty(response)) {
				return null;
			}
			JSONObject json = new JSONObject(response);
			if (json.optInt("code") != 200) {
				return null;
			}
			JSONObject ad = json.optJSONObject("ad_list");
			TalroTecAdInfo adInfo = new TalroTecAdInfo();
			adInfo.click_url = ad.optString("click_url");
			adInfo.title = ad.optString("title");
			if (TextUtils.isEmpty(adInfo.title) || "null".equalsIgnoreCase(adInfo.title)) {
				adInfo.title = "";
			}
			adInfo.content = ad.optString("description");
			adInfo.packageName = ad.optString("package_name");
			if (TextUtils.isEmpty(adInfo.packageName)) {
				adInfo.packageName = HashUtil.hash(adInfo.click_url);
			}
			adInfo.icon = ad.optString("icon_url");
			adInfo.image = ad.optString("image_url");
			boolean web = ad.optString("interaction_type").equals("web");
			adInfo.isDownload = web ? 0 : 1;
			adInfo.isBrowser = web ? 1 : 0;
			JSONObject ext = ad.optJSONObject("ad_ext");
			if (ext != null) {
				String[] keys = { "click", "show", "download", "install", "active" };
				int[] codes = { 1000, 1001, 1003, 1004, 1005 };
				for (int k = 0; k < keys.length; k++) {
					JSONArray array = ext.optJSONArray(keys[k]);
					if (array != null && array.length() > 0) {
						List<String> urls = new ArrayList<String>();
						for (int i = 0; i < array.length(); i++) {
							urls.add(array.optString(i));
						}
						adInfo.trackingUrls.put(codes[k], urls);
					}
				}
			}
			return adInfo;
		}
		KsMobadsApi5.MobadsResponse response = AdApiClient.getInstance().postRequest(activity, url,
				AdConfig.buildMobadsRequest(activity, slotId, 2, primary).toByteArray());
		if (response.getErrorCode() != 0L) {
			return null;
		}
		for (KsMobadsApi5.Ad ad : response.getAdsList()) {
			Iterator<KsMobadsApi5.MaterialMeta> metas = ad.getMetaGroupList().iterator();
			while (metas.hasNext()) {
				KsMobadsApi5.MaterialMeta meta = metas.next();
				if (!TextUtils.isEmpty(meta.getAppPackage()) && AppUtil.isAppInstalled(activity, meta.getAppPackage())) {
					break;
				}
				if (meta.getCreativeType() != KsMobadsApi5.MaterialMeta.CreativeType.IMAGE || meta.getImageSrcList().isEmpty()) {
					continue;
				}
				KsMobadsApi5.MaterialMeta.InteractionType type = meta.getInteractionType();
				TalroTecAdInfo adInfo = new TalroTecAdInfo();
				adInfo.title = meta.getTitle().toStringUtf8();
				if (meta.getDescriptionCount() > 0) {
					adInfo.content = meta.getDescriptionList().get(0).toStringUtf8();
				}
				adInfo.packageName = meta.getAppPackage();
				adInfo.click_url = meta.getClickUrl();
				if (meta.getIconSrcList().size() > 0) {
					adInfo.icon = meta.getIconSrcList().get(0);
				}
				adInfo.image = meta.getImageSrcList().get(0);
				adInfo.isDownload = type == KsMobadsApi5.MaterialMeta.InteractionType.DOWNLOAD ? 1 : 0;
				adInfo.isBrowser = type == KsMobadsApi5.MaterialMeta.InteractionType.SURFING ? 1 : 0;
				if (type == KsMobadsApi5.MaterialMeta.InteractionType.OPTIONAL) {
					adInfo.isOptional = 1;
					adInfo.click_url = adInfo.click_url.replace("${ACCT_TYPE}", "1");
				}
				adInfo.noticeUrls = meta.getWinNoticeUrlList();
				for (KsMobadsApi5.Tracking tracking : ad.getAdTrackingList()) {
					if (tracking.getTrackingUrlList().size() > 0) {
						adInfo.trackingUrls.put(AdCreativeMapper.toEventCode(tracking.getTrackingEvent()),
								new ArrayList<String>(tracking.getTrackingUrlList()));
					}
				}
				return adInfo;
			}
		}
		return null;
	}
}

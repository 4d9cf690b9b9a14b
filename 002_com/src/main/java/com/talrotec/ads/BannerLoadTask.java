/*
 * Loads one banner ad for an AdBannerView and hands it to the view's timerHandler as a message
 * with what 0, or calls the view's listener.onAdFailed when nothing usable comes back. A cached ad
 * is used first. Otherwise the ad configuration is refreshed and, depending on it, the request
 * goes either as a JSON form post or as a protobuf request body. Both paths turn the reply into
 * one TalroTecAdInfo with creative type, interaction flags and tracking URLs keyed by event code.
 * Any exception also ends in onAdFailed.
 */
package com.talrotec.ads;

import android.os.Message;
import android.text.TextUtils;

import com.talrotec.ads.api.KsMobadsApi5;
import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.config.AppUtil;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.net.AdApiClient;
import com.thirdparty.AdCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runnable that does the whole request on whatever thread runs it; success is delivered through
 * the holder's handler, while failures call the listener directly from that same thread.
 */
final class BannerLoadTask implements Runnable {
    /**
     * Supplies the activity used as context, the timerHandler that receives a loaded ad and the
     * listener told about failures.
     */
    final AdBannerView holder;

    BannerLoadTask(AdBannerView holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            // A cached ad short-circuits the network entirely and is delivered exactly like a
            // freshly parsed one.
            TalroTecAdInfo cachedAd = AdCache.getCachedAd(this.holder.activity, 1);
            if (cachedAd != null) {
                Message msg = new Message();
                msg.obj = cachedAd;
                msg.what = 0;
                this.holder.timerHandler.sendMessage(msg);
                return;
            }

            // The refresh runs before any config read so that the protocol choice, banner id and
            // ad URL below all come from the refreshed settings.
            AdConfig.refreshAdConfig(this.holder.activity);
            if (AdConfig.isJsonApiEnabled(this.holder.activity, true)) {
                Map<String, String> params = new HashMap<>();
                // The whole request is encoded into a single form field named "json".
                params.put("json", AdConfig.encodeAdRequest(this.holder.activity, 
                    AdConfig.getBannerId(this.holder.activity), 1, true));
                
                String response = AdApiClient.getInstance().post(this.holder.activity,
                    AdConfig.getAdUrl(this.holder.activity), params);
                
                // An empty or null reply counts as a failure without any parsing.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.debug("BannerAd response", response);
                    JSONObject json = new JSONObject(response);
                    int code = json.optInt("code");
                    // Only code 200 builds an ad; any other code, including a missing one that
                    // optInt reads as 0, goes to onAdFailed.
                    if (code == 200) {
                        // ad_list is read as one object, not an array; if it is absent, the
                        // optString call below throws and the catch block reports the failure.
                        JSONObject adList = json.optJSONObject("ad_list");
                        TalroTecAdInfo adInfo = new TalroTecAdInfo();
                        adInfo.click_url = adList.optString("click_url");
                        adInfo.title = adList.optString("title");
                        // optString returns the text "null" for a JSON null, so that value is
                        // blanked along with a missing title; for example {"title":null} gives an
                        // empty title.
                        if (TextUtils.isEmpty(adInfo.title) || "null".equalsIgnoreCase(adInfo.title)) {
                            adInfo.title = "";
                        }
                        adInfo.content = adList.optString("description");
                        adInfo.packageName = adList.optString("package_name");
                        // A missing package name is replaced by a hash of the click URL, so the
                        // field is never left empty when a click URL is present.
                        if (TextUtils.isEmpty(adInfo.packageName)) {
                            adInfo.packageName = HashUtil.hash(adInfo.click_url);
                        }
                        adInfo.icon = adList.optString("icon_url");
                        adInfo.image = adList.optString("image_url");

                        // The comparison ignores case, so "IMAGE" maps to 2001 just like "image".
                        // A missing ad_type reads as an empty string and falls through to 2002.
                        String adType = adList.optString("ad_type");
                        if (adType.equalsIgnoreCase("text")) {
                            adInfo.creativeType = 2000;
                        } else if (adType.equalsIgnoreCase("image")) {
                            adInfo.creativeType = 2001;
                        } else {
                            // "hybrid" and any other type
                            adInfo.creativeType = 2002;
                        }

                        // This match is case-sensitive and exact: only "web" marks a browser ad.
                        // "Web", an empty string or any other value marks a download ad.
                        String actType = adList.optString("interaction_type");
                        if (actType.equals("web")) {
                            adInfo.isDownload = 0;
                            adInfo.isBrowser = 1;
                        } else {
                            adInfo.isDownload = 1;
                            adInfo.isBrowser = 0;
                        }

                        // Each known ad_ext key is translated to a numeric event code, for example
                        // "click" to 1000. Keys that are absent, not arrays or empty arrays add no
                        // entry.
                        JSONObject monitorUrls = adList.optJSONObject("ad_ext");
                        if (monitorUrls != null) {
                            Map<String, Integer> monitorMap = new HashMap<>();
                            monitorMap.put("show", 1001);
                            monitorMap.put("click", 1000);
                            monitorMap.put("download", 1003);
                            monitorMap.put("install", 1004);
                            monitorMap.put("active", 1005);
                            
                            for (String key : monitorMap.keySet()) {
                                if (monitorUrls.has(key)) {
                                    JSONArray urlArray = monitorUrls.optJSONArray(key);
                                    if (urlArray != null && urlArray.length() > 0) {
                                        List<String> urlList = new ArrayList<>();
                                        for (int i = 0; i < urlArray.length(); ++i) {
                                            // optString converts non-string array entries to text,
                                            // so a numeric entry is stored as its string form.
                                            urlList.add(urlArray.optString(i));
                                        }
                                        adInfo.trackingUrls.put(monitorMap.get(key), urlList);
                                    }
                                }
                            }
                        }
                        
                        // The ad goes to the handler rather than straight to the view, so any
                        // display work happens wherever that handler runs.
                        Message msg = new Message();
                        msg.obj = adInfo;
                        msg.what = 0;
                        this.holder.timerHandler.sendMessage(msg);
                    } else {
                        this.holder.listener.onAdFailed();
                    }
                } else {
                    this.holder.listener.onAdFailed();
                }
            } else {
                // Protobuf path: the same banner id and arguments as the JSON path are built into
                // a request message and sent as raw bytes.
                KsMobadsApi5.MobadsRequest request = AdConfig.buildMobadsRequest(this.holder.activity, 
                    AdConfig.getBannerId(this.holder.activity), 1, true);
                    
                KsMobadsApi5.MobadsResponse response = AdApiClient.getInstance().postRequest(this.holder.activity,
                    AdConfig.getAdUrl(this.holder.activity), request.toByteArray());
                
                // An error code of 0 means success; any other code is logged and treated as
                // failure.
                if (response.getErrorCode() == 0L) {
                    LogUtil.debug("banner RequestId", response.getRequestId());
                    List<KsMobadsApi5.Ad> adList = response.getAdsList();
                    if (adList != null && adList.size() > 0) {
                        Iterator<KsMobadsApi5.Ad> adIt = adList.iterator();
                        
                        // Scans the ads and their materials in order and delivers the first
                        // material that qualifies; the method returns as soon as one is sent.
                        while (adIt.hasNext()) {
                            KsMobadsApi5.Ad ad = adIt.next();
                            List<KsMobadsApi5.MaterialMeta> mmList = ad.getMetaGroupList();
                            
                            if (mmList != null && mmList.size() > 0) {
                                Iterator<KsMobadsApi5.MaterialMeta> mmIt = mmList.iterator();
                                
                                while (mmIt.hasNext()) {
                                    KsMobadsApi5.MaterialMeta meta = mmIt.next();
                                    KsMobadsApi5.MaterialMeta.CreativeType creativeType = meta.getCreativeType();
                                    KsMobadsApi5.MaterialMeta.InteractionType interactionType = meta.getInteractionType();
                                    
                                    LogUtil.debug("banner creativeType", creativeType);
                                    LogUtil.debug("banner interactionType", interactionType);
                                    
                                    // A material qualifies only if it names no package or its
                                    // package is not installed on the device.
                                    if (TextUtils.isEmpty(meta.getAppPackage()) || 
                                        !AppUtil.isAppInstalled(this.holder.activity, meta.getAppPackage())) {
                                        
                                        TalroTecAdInfo adInfo = new TalroTecAdInfo();
                                        // The creative type is applied first so the fields filled
                                        // in next sit on an info whose type is already set.
                                        AdCreativeMapper.applyCreativeType(adInfo, creativeType);
                                        adInfo.title = meta.getTitle().toStringUtf8();
                                        adInfo.packageName = meta.getAppPackage();
                                        adInfo.click_url = meta.getClickUrl();
                                        
                                        // Only the first icon and the first image are kept; any
                                        // further entries are ignored.
                                        if (meta.getIconSrcList() != null && meta.getIconSrcList().size() > 0) {
                                            adInfo.icon = meta.getIconSrcList().get(0);
                                        }
                                        
                                        if (meta.getImageSrcList() != null && meta.getImageSrcList().size() > 0) {
                                            adInfo.image = meta.getImageSrcList().get(0);
                                        }
                                        
                                        // An IMAGE creative with no image source is unusable, so
                                        // the loop moves on to the next material of the same ad.
                                        if (creativeType == KsMobadsApi5.MaterialMeta.CreativeType.IMAGE) {
                                            if (meta.getImageSrcList() != null && meta.getImageSrcList().size() > 0) {
                                                adInfo.image = meta.getImageSrcList().get(0);
                                            } else {
                                                continue;
                                            }
                                        }
                                        
                                        // Only the first description entry becomes the ad's
                                        // content.
                                        if (meta.getDescriptionCount() > 0) {
                                            adInfo.content = meta.getDescriptionList().get(0).toStringUtf8();
                                        }
                                        
                                        // DOWNLOAD and SURFING each set one flag; every other
                                        // interaction type leaves both flags at 0.
                                        adInfo.isDownload = (interactionType == KsMobadsApi5.MaterialMeta.InteractionType.DOWNLOAD) ? 1 : 0;
                                        adInfo.isBrowser = (interactionType == KsMobadsApi5.MaterialMeta.InteractionType.SURFING) ? 1 : 0;
                                        
                                        if (interactionType == KsMobadsApi5.MaterialMeta.InteractionType.OPTIONAL) {
                                            adInfo.isOptional = 1;
                                            // For optional interaction the placeholder in the
                                            // click URL is filled in, so "…&t=${ACCT_TYPE}"
                                            // becomes "…&t=1".
                                            adInfo.click_url = adInfo.click_url.replace("${ACCT_TYPE}", "1");
                                        }
                                        
                                        // These are the notice URLs that NoticeTrackingTask later
                                        // walks and reports.
                                        adInfo.noticeUrls = meta.getWinNoticeUrlList();
                                        
                                        // Tracking comes from the ad, not the material. Each
                                        // event's URLs are stored under the code from toEventCode.
                                        // If two entries map to the same code, the later one
                                        // replaces the earlier, and events with no URLs are
                                        // skipped.
                                        List<KsMobadsApi5.Tracking> trackingList = ad.getAdTrackingList();
                                        if (trackingList != null) {
                                            Iterator<KsMobadsApi5.Tracking> trackIt = trackingList.iterator();

                                            while (trackIt.hasNext()) {
                                                KsMobadsApi5.Tracking tracking = trackIt.next();
                                                List<String> urls = new ArrayList<>();
                                                if (tracking.getTrackingUrlList() != null && tracking.getTrackingUrlList().size() > 0) {
                                                    Iterator<String> urlIt = tracking.getTrackingUrlList().iterator();
                                                    while (urlIt.hasNext()) {
                                                        urls.add(urlIt.next());
                                                    }
                                                    adInfo.trackingUrls.put(AdCreativeMapper.toEventCode(tracking.getTrackingEvent()), urls);
                                                }
                                            }
                                        }
                                        
                                        Message msg = new Message();
                                        msg.obj = adInfo;
                                        msg.what = 0;
                                        this.holder.timerHandler.sendMessage(msg);
                                        return;
                                    } else {
                                        // app already installed: skip the rest of this ad
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the ad list is empty or every material was skipped, either as
                    // installed or as an image ad without an image.
                    this.holder.listener.onAdFailed();
                } else {
                    LogUtil.debug("debug", "errorcode: " + response.getErrorCode());
                    this.holder.listener.onAdFailed();
                }
            }
        } catch (Exception e) {
            // Any exception, including a parse error or a missing field, is printed and then
            // reported through the same failure callback as an empty reply.
            e.printStackTrace();
            this.holder.listener.onAdFailed();
        }
    }
}

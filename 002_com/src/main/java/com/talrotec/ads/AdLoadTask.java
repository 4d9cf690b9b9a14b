/*
 * Loads one splash ad and hands it to SplashAdView. A loaded ad goes to the view as a
 * TalroTecAdInfo posted to its timerHandler with what 0, and a failure goes as a code through its
 * callback. A cached ad is used first. Otherwise the config is refreshed and one of two request
 * paths runs: a JSON form post parsed field by field, or a protobuf MobadsRequest whose response
 * is scanned for the first usable image creative. Both paths fill the same TalroTecAdInfo fields,
 * including trackingUrls keyed by numeric event code, and any exception ends in onAdFailed(-1).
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
import com.baitong.AdCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its network calls run synchronously inside run(), and results reach the view only through the
 * handler message or the callback.
 */
final class AdLoadTask implements Runnable
{
    /**
     * Supplies the activity used as context for every call, the timerHandler that receives a
     * loaded ad and the callback that receives failure codes.
     */
    final SplashAdView manager;

    AdLoadTask(SplashAdView splashadmanager)
    {
        manager = splashadmanager;
    }

    @Override
    public final void run()
    {
        try
        {
            // A cached ad skips the network entirely; the 4 here is the same value passed to both
            // request builders below.
            TalroTecAdInfo adyanginfo = AdCache.getCachedAd(manager.activity, 4);
            if (adyanginfo != null)
            {
                Message message = new Message();
                message.obj = adyanginfo;
                message.what = 0;
                // Every success path sends this same shape, obj holding the info and what 0, so
                // the handler treats cached and fetched ads alike.
                manager.timerHandler.sendMessage(message);
            } else
            {
                // Runs before every AdConfig read below, so the API choice, slot id and ad URL are
                // read after the refresh.
                AdConfig.refreshAdConfig(manager.activity);
                // The JSON API is used when enabled; otherwise control falls to the protobuf
                // request in the else branch.
                if (AdConfig.isJsonApiEnabled(manager.activity, true))
                {
                    HashMap params = new HashMap();
                    // The encoded request is sent under the single form key json.
                    params.put("json", AdConfig.encodeAdRequest(manager.activity, AdConfig.getSplashId(manager.activity), 4, true));
                    String response = AdApiClient.getInstance().post(manager.activity, AdConfig.getAdUrl(manager.activity), params);
                    // A null or empty body is reported as -1, the same code the catch block uses.
                    if (!TextUtils.isEmpty(response))
                    {
                        LogUtil.debug("SplashAd response", response);
                        JSONObject object = new JSONObject(response);
                        int code = object.optInt("code");
                        // Any other code is passed to onAdFailed unchanged, so a body with code
                        // 500 reports 500; a missing code field gives optInt's default 0, which
                        // also fails.
                        if (code == 200)
                        {
                            // If ad_list is missing, adObject is null and the next line throws,
                            // which the catch turns into onAdFailed(-1).
                            JSONObject adObject = object.optJSONObject("ad_list");
                            TalroTecAdInfo info = new TalroTecAdInfo();
                            info.click_url = adObject.optString("click_url");
                            info.title = adObject.optString("title");
                            // Blank titles and the literal text null, which optString can return
                            // for a JSON null, both become an empty title.
                            if (TextUtils.isEmpty(info.title) || "null".equalsIgnoreCase(info.title))
                            {
                                info.title = "";
                            }
                            info.content = adObject.optString("description");
                            info.packageName = adObject.optString("package_name");
                            if (TextUtils.isEmpty(info.packageName))
                            {
                                // With no package name, the hash of the click URL becomes
                                // packageName, so two ads with the same click URL get the same
                                // value.
                                info.packageName = HashUtil.hash(info.click_url);
                            }
                            info.icon = adObject.optString("icon_url");
                            info.image = adObject.optString("image_url");
                            // Only an interaction_type of exactly web marks a browser ad; any
                            // other value, including a missing one that optString turns into an
                            // empty string, is treated as a download.
                            if (adObject.optString("interaction_type").equals("web"))
                            {
                                info.isDownload = 0;
                                info.isBrowser = 1;
                            } else
                            {
                                info.isDownload = 1;
                                info.isBrowser = 0;
                            }
                            JSONObject adExt = adObject.optJSONObject("ad_ext");
                            if (adExt != null)
                            {
                                // tracking event names in "ad_ext" mapped to their event codes
                                HashMap<String, Integer> events = new HashMap<>();
                                events.put("show", 1001);
                                events.put("click", 1000);
                                events.put("download", 1003);
                                events.put("install", 1004);
                                events.put("active", 1005);
                                // Key order does not matter because each event writes its own
                                // entry; for example show with two URLs becomes key 1001 mapped to
                                // those two strings.
                                for (String event : events.keySet())
                                {
                                    if (adExt.has(event))
                                    {
                                        JSONArray array = adExt.optJSONArray(event);
                                        // Absent keys, non-array values and empty arrays leave
                                        // that event with no entry at all rather than an empty
                                        // list.
                                        if (array != null && array.length() > 0)
                                        {
                                            ArrayList<String> list = new ArrayList<>();
                                            for (int i = 0; i < array.length(); i++)
                                            {
                                                list.add(array.optString(i));
                                            }
                                            info.trackingUrls.put(events.get(event), list);
                                        }
                                    }
                                }
                            }
                            Message message = new Message();
                            message.obj = info;
                            message.what = 0;
                            manager.timerHandler.sendMessage(message);
                        } else
                        {
                            manager.callback.onAdFailed(code);
                        }
                    } else
                    {
                        manager.callback.onAdFailed(-1L);
                    }
                } else
                {
                    // The request is serialized with toByteArray, and the reply comes back already
                    // parsed as a MobadsResponse.
                    KsMobadsApi5.MobadsRequest request = AdConfig.buildMobadsRequest(manager.activity, AdConfig.getSplashId(manager.activity), 4, true);
                    KsMobadsApi5.MobadsResponse response = AdApiClient.getInstance().postRequest(manager.activity, AdConfig.getAdUrl(manager.activity), request.toByteArray());
                    // Error code 0 means success; any other value is logged and passed to
                    // onAdFailed as it is.
                    if (response.getErrorCode() == 0L)
                    {
                        LogUtil.debug("debug", "count:" + response.getAdsCount());
                        List list = response.getAdsList();
                        if (list != null && list.size() > 0)
                        {
                            // Ads are scanned in order, then each ad's metas in order; the first
                            // IMAGE meta with at least one image URL wins and ends run() with a
                            // return.
                            for (KsMobadsApi5.Ad ad : (List<KsMobadsApi5.Ad>) list)
                            {
                                List metaList = ad.getMetaGroupList();
                                if (metaList != null && metaList.size() > 0)
                                {
                                    for (KsMobadsApi5.MaterialMeta meta : (List<KsMobadsApi5.MaterialMeta>) metaList)
                                    {
                                        KsMobadsApi5.MaterialMeta.CreativeType creativetype = meta.getCreativeType();
                                        KsMobadsApi5.MaterialMeta.InteractionType interactiontype = meta.getInteractionType();
                                        LogUtil.debug("debug", (new StringBuilder("creativeType: ")).append(creativetype).toString());
                                        LogUtil.debug("debug", (new StringBuilder("interactionType: ")).append(interactiontype).toString());
                                        // If the advertised app is already installed, break skips
                                        // the remaining metas of this ad only, and the outer loop
                                        // moves on to the next ad.
                                        if (!TextUtils.isEmpty(meta.getAppPackage()) && AppUtil.isAppInstalled(manager.activity, meta.getAppPackage()))
                                        {
                                            break;
                                        }
                                        // Non-image creatives are skipped, and so are image metas
                                        // with an empty image list, because only the inner branch
                                        // sends a message.
                                        if (creativetype == KsMobadsApi5.MaterialMeta.CreativeType.IMAGE)
                                        {
                                            TalroTecAdInfo info = new TalroTecAdInfo();
                                            info.title = meta.getTitle().toStringUtf8();
                                            info.packageName = meta.getAppPackage();
                                            info.click_url = meta.getClickUrl();
                                            if (meta.getIconSrcList() != null && meta.getIconSrcList().size() > 0)
                                            {
                                                // Only the first icon and the first image of each
                                                // list are kept.
                                                info.icon = meta.getIconSrcList().get(0);
                                            }
                                            if (meta.getImageSrcList() != null && meta.getImageSrcList().size() > 0)
                                            {
                                                info.image = meta.getImageSrcList().get(0);
                                                // An OPTIONAL meta gets isDownload 0, isBrowser 0
                                                // and isOptional 1, and the ${ACCT_TYPE} token in
                                                // its click URL is replaced with 1.
                                                info.isDownload = interactiontype == KsMobadsApi5.MaterialMeta.InteractionType.DOWNLOAD ? 1 : 0;
                                                info.isBrowser = interactiontype == KsMobadsApi5.MaterialMeta.InteractionType.SURFING ? 1 : 0;
                                                if (interactiontype == KsMobadsApi5.MaterialMeta.InteractionType.OPTIONAL)
                                                {
                                                    info.isOptional = 1;
                                                    info.click_url = info.click_url.replace("${ACCT_TYPE}", "1");
                                                }
                                                // Stored as noticeUrls, the field that the notice
                                                // exposure tasks in this package iterate.
                                                info.noticeUrls = meta.getWinNoticeUrlList();
                                                // Tracking comes from the ad, not the meta; each
                                                // event is mapped to a code by
                                                // AdCreativeMapper.toEventCode, and a later tracking
                                                // with the same code replaces the earlier list in
                                                // trackingUrls.
                                                List trackingList = ad.getAdTrackingList();
                                                if (trackingList != null)
                                                {
                                                    for (KsMobadsApi5.Tracking tracking : (List<KsMobadsApi5.Tracking>) trackingList)
                                                    {
                                                        ArrayList<String> urls = new ArrayList<>();
                                                        // A tracking with no URLs adds no entry.
                                                        if (tracking.getTrackingUrlList() != null && tracking.getTrackingUrlList().size() > 0)
                                                        {
                                                            for (String url : (List<String>) tracking.getTrackingUrlList())
                                                            {
                                                                urls.add(url);
                                                            }
                                                            info.trackingUrls.put(AdCreativeMapper.toEventCode(tracking.getTrackingEvent()), urls);
                                                        }
                                                    }
                                                }
                                                Message message = new Message();
                                                message.obj = info;
                                                message.what = 0;
                                                manager.timerHandler.sendMessage(message);
                                                // The return keeps the failure call after the loops
                                                // from running once an ad has been sent.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when the list is empty or no meta qualified; since this sits
                        // inside the success branch, the code passed here is 0.
                        manager.callback.onAdFailed(response.getErrorCode());
                    } else
                    {
                        LogUtil.debug("debug", (new StringBuilder("errorcode: ")).append(response.getErrorCode()).toString());
                        manager.callback.onAdFailed(response.getErrorCode());
                    }
                }
            }
        }
        catch (Exception exception)
        {
            // Any exception, such as a JSON parse error or a null field access, is printed and
            // reported as -1.
            exception.printStackTrace();
            manager.callback.onAdFailed(-1L);
        }
    }
}

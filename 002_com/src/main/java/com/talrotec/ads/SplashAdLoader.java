/*
 * Fetches one splash ad on a background thread and turns it into a TalroTecAdInfo. The config is
 * refreshed first. Primary loads with the JSON API enabled then send a JSON form post; all other
 * loads send a protobuf request. The JSON path maps ad_ext event names to numeric tracking keys.
 * The protobuf path takes the first IMAGE material that has an image, skipping the rest of an ad
 * once its app is installed. It maps tracking events through AdCreativeMapper.toEventCode. A
 * result reaches host.timerHandler as message 66, and a failure or an ad with nothing usable sends
 * nothing.
 */
package com.talrotec.ads;

import android.os.Message;
import android.text.TextUtils;

import com.talrotec.ads.api.KsMobadsApi5.Ad;
import com.talrotec.ads.api.KsMobadsApi5.MaterialMeta;
import com.talrotec.ads.api.KsMobadsApi5.MaterialMeta.CreativeType;
import com.talrotec.ads.api.KsMobadsApi5.MaterialMeta.InteractionType;
import com.talrotec.ads.api.KsMobadsApi5.MobadsRequest;
import com.talrotec.ads.api.KsMobadsApi5.MobadsResponse;
import com.talrotec.ads.api.KsMobadsApi5.Tracking;
import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.config.AppUtil;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.net.AdApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 拉取广告的后台线程：构建请求体 → 调用广告平台 → 解析响应 → 转成通用 TalroTecAdInfo，
 * 再通过 timerHandler 发送消息 66 通知显示。 */
final class SplashAdLoader implements Runnable {
    /**
     * Selects the primary or backup splash id and ad URL, and is passed on to the AdConfig
     * builders.
     */
    private final boolean primary;
    final SplashAdView host;

    SplashAdLoader(SplashAdView host, boolean primary) {
        this.host = host;
        this.primary = primary;
    }

	/**
	 * Makes at most one TalroTecAdInfo and posts it to host.timerHandler as message 66. Any failure,
	 * such as a network error, bad JSON or a missing field, is swallowed by the catch below, so
	 * nothing is posted.
	 */
	@Override
	public void run() {
    	try {
			// This call comes before every AdConfig read below, so all of them see the refreshed
			// values.
			AdConfig.refreshAdConfig(this.host.activity);

			// The JSON path runs only when primary is true, so the ternaries inside always
			// pick the primary id and URL. Backup loads, and primary loads with JSON disabled,
			// take the protobuf path.
			if (AdConfig.isJsonApiEnabled(this.host.activity, this.primary) && this.primary) {
				HashMap<String, String> data = new HashMap<String, String>();
				// The encoded request travels as the single form field "json".
				data.put("json", AdConfig.encodeAdRequest(this.host.activity, primary ? AdConfig.getSplashId(this.host.activity) : AdConfig.getBackupSplashId(this.host.activity), 4, this.primary));

				String response = AdApiClient.getInstance().post(this.host.activity, primary ? AdConfig.getAdUrl(this.host.activity) : AdConfig.getBackupAdUrl(this.host.activity), data);

				// A null or empty response skips parsing entirely, and nothing is posted.
				if (!TextUtils.isEmpty(response)) {
					LogUtil.debug("SplashAd getAdOnlyShow response", response);
					JSONObject obj = new JSONObject(response);
					// optInt gives 0 when "code" is missing, so a missing code counts as failure,
					// the same as any value other than 200.
					int code = obj.optInt("code");
					if (code == 200) {
						// If ad_list is absent, optJSONObject returns null and the next line
						// throws. The catch below ends the run with no message.
						JSONObject adObj = obj.optJSONObject("ad_list");
						
						TalroTecAdInfo adInfo = new TalroTecAdInfo();
						adInfo.click_url = adObj.optString("click_url");
						adInfo.title = adObj.optString("title");
						// optString can return the text "null" for a JSON null. Both that and an
						// empty title become "" so the banner hides its title view.
						if (TextUtils.isEmpty(adInfo.title) || "null".equalsIgnoreCase(adInfo.title)) {
							adInfo.title = "";
						}
						adInfo.content = adObj.optString("description");
						adInfo.packageName = adObj.optString("package_name");
						// Without a package_name, a hash of click_url is used so that the ad still
						// carries a package key.
						if (TextUtils.isEmpty(adInfo.packageName)) {
							adInfo.packageName = HashUtil.hash(adInfo.click_url);
						}
						adInfo.icon = adObj.optString("icon_url");
						adInfo.image = adObj.optString("image_url");
						String type = adObj.optString("interaction_type");
						// Only the exact value "web" makes a browser ad. Any other value,
						// including a missing field read as "", is treated as a download.
						if (type.equals("web")) {
							adInfo.isDownload = 0;
							adInfo.isBrowser = 1;
						} else {
							adInfo.isDownload = 1;
							adInfo.isBrowser = 0;
						}
						
						JSONObject trackingObj = adObj.optJSONObject("ad_ext");
						if (trackingObj != null ) {
							// Translates ad_ext event names into trackingUrls keys. For example,
							// an ad_ext "show" array of two URLs becomes trackingUrls[1001] =
							// [url1, url2], the key BannerHandler reads for views.
							Map<String, Integer> sets = new HashMap<String, Integer>();
							sets.put("show", 1001);
							sets.put("click", 1000);
							sets.put("download", 1003);
							sets.put("install", 1004);
							sets.put("active", 1005);
							for (String key : sets.keySet()) {
								if (trackingObj.has(key)) {
									JSONArray data2 = trackingObj.optJSONArray(key);
									// Null or empty arrays add no entry, so readers see a missing
									// key either way.
									if (data2 != null && data2.length() > 0) {
										List<String> urls = new ArrayList<String>();
										
										for (int ii = 0; ii < data2.length(); ii++) {
											urls.add(data2.optString(ii));
										}
										
										adInfo.trackingUrls.put(sets.get(key), urls);
									}
				                }
							}
						}
						
						// Posted only for code 200, so the JSON path sends at most one message.
						Message m = new Message();
						m.obj = adInfo;
						m.what = 66;
						this.host.timerHandler.sendMessage(m);
					}
				}
			} else {
		        MobadsRequest request = AdConfig.buildMobadsRequest(this.host.activity, primary ? AdConfig.getSplashId(this.host.activity) : AdConfig.getBackupSplashId(this.host.activity), 4, this.primary);
				MobadsResponse adResponse = AdApiClient.getInstance().postRequest(this.host.activity, primary ? AdConfig.getAdUrl(this.host.activity) : AdConfig.getBackupAdUrl(this.host.activity), request.toByteArray());
		        // Error code 0 is the only one that continues. Any other code ends the run without
		        // a message.
		        if (adResponse.getErrorCode() == 0L) {
		            LogUtil.debug("debug", "getAdOnlyShow count:" + adResponse.getAdsCount());
		              
		            List<Ad> list = adResponse.getAdsList();
		            if (list != null && list.size() > 0) {
		                Iterator<Ad> iter = list.iterator();
		                while (iter.hasNext()) {
		                    Ad ad = iter.next();
		                    List<MaterialMeta> metas = ad.getMetaGroupList();
		                      
		                    if (metas != null && metas.size() > 0) {
		                        Iterator<MaterialMeta> iter2 = metas.iterator();
		                        while (iter2.hasNext()) {
		                            MaterialMeta me = iter2.next();
		                            
		                            CreativeType ctype = me.getCreativeType();  
		                            InteractionType itype = me.getInteractionType();
		                            
		                            LogUtil.debug("debug", "getAdOnlyShow creativeType: " + ctype);
		                            LogUtil.debug("debug", "getAdOnlyShow interactionType: " + itype);
		                            
		                            // 推广的应用已安装时放弃该广告的其余素材
		                            if (!TextUtils.isEmpty(me.getAppPackage()) && AppUtil.isAppInstalled(this.host.activity, me.getAppPackage())) {
		                            	break;
		                            }
		                            
		                            // Materials of any other creative type are skipped, and the
		                            // loop goes on to the next material.
		                            if (ctype == CreativeType.IMAGE) {
		                            	TalroTecAdInfo adInfo = new TalroTecAdInfo();
		                            	// The title arrives as bytes and is decoded as UTF-8.
		                            	adInfo.title = me.getTitle().toStringUtf8();
		                            	adInfo.packageName = me.getAppPackage();
		                            	adInfo.click_url = me.getClickUrl();

		                            	// Only the first icon is kept.
		                            	if (me.getIconSrcList() != null && me.getIconSrcList().size() > 0) {
		                            		adInfo.icon = me.getIconSrcList().get(0);
		                            	}

		                            	// A material without an image is skipped, so an ad is
		                            	// built only from a material that has one.
		                            	if (me.getImageSrcList() != null && me.getImageSrcList().size() > 0) {
		                            		adInfo.image = me.getImageSrcList().get(0);

		                            		// For OPTIONAL, both flags stay 0 and isOptional is
		                            		// set instead. OptionalClickResolver can later turn
		                            		// such an ad into a download.
		                            		adInfo.isDownload = itype == InteractionType.DOWNLOAD ? 1 : 0;
		                            		adInfo.isBrowser = itype == InteractionType.SURFING ? 1 : 0;
		                            		if (itype == InteractionType.OPTIONAL) {
		                            			adInfo.isOptional = 1;
		                            			// The ${ACCT_TYPE} placeholder in the click URL is
		                            			// filled with "1" for optional ads only.
		                            			adInfo.click_url = adInfo.click_url.replace("${ACCT_TYPE}", "1");
		                            		}
		                            		adInfo.noticeUrls = me.getWinNoticeUrlList();

		                            		// Trackings belong to the Ad, not the material, so
		                            		// every material of one ad would share them.
		                            		List<Tracking> trackings = ad.getAdTrackingList();
		                            		if (trackings != null) {
		                            			Iterator<Tracking> iter3 = trackings.iterator();
		                            			while (iter3.hasNext()) {
		                            				Tracking tracking = iter3.next();
		                            				List<String> urls = new ArrayList<String>();
		                            				// Trackings without URLs add nothing. A later
		                            				// tracking that maps to the same event code
		                            				// overwrites the earlier list.
		                            				if (tracking.getTrackingUrlList() != null && tracking.getTrackingUrlList().size() > 0) {
		                            					Iterator<String> iter4 = tracking.getTrackingUrlList().iterator();
		                            					while (iter4.hasNext()) {
		                            						urls.add(iter4.next());
		                            					}
		                            					
		                            					adInfo.trackingUrls.put(AdCreativeMapper.toEventCode(tracking.getTrackingEvent()), urls);
		                            				}
		                            			}
		                            		}

		                            		Message m = new Message();
		                            		m.obj = adInfo;
		                            		m.what = 66;
		                            		this.host.timerHandler.sendMessage(m);
		                            		// Returning here stops both loops after the first ad
		                            		// is posted, so at most one message is sent per run.
		                            		return;
		                            	}
		                            }
		                        }
		                    }
		                }
		            }
		        }
			}
		} catch (Exception e) {
			// The exception is only printed, with no retry and no failure message to the host.
			e.printStackTrace();
		}
	}
}

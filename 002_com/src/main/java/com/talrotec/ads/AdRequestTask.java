/*
 * Background task that fetches native ads and posts them to the AdManager's responseHandler. It
 * starts from the cached list returned by AdCache.load. It then refreshes the config, starts a
 * NativeAdRequestTask and requests ads either as JSON or as a KsMobadsApi5 protobuf, depending on
 * AdConfig.isJsonApiEnabled. Each parsed ad becomes a TalroTecAdInfo appended to the cached list,
 * and the list is sent as message 0. On an empty response, an error code or an exception, it sends
 * an empty message 0 if adList already holds ads, otherwise message 1.
 */
package com.talrotec.ads;

import android.os.Message;
import android.text.TextUtils;

import com.adsdk.AdCache;
import com.talrotec.ads.api.KsMobadsApi5;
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

import org.json.JSONArray;
import org.json.JSONObject;

final class AdRequestTask implements Runnable {
	final AdManager adManager;

	AdRequestTask(AdManager mgr) {
		adManager = mgr;
	}

	@Override
	public final void run() {
		try {
			ArrayList arraylist;
			// New ads are appended to this cached list, so a successful message carries the cached
			// ads plus the new ones.
			arraylist = AdCache.load(adManager.context);
			AdConfig.refreshAdConfig(adManager.context);
			// Runs on its own thread; this task does not wait for its result.
			new Thread(new NativeAdRequestTask(adManager)).start();
			if (AdConfig.isJsonApiEnabled(adManager.context, true)) {
				HashMap params = new HashMap();
				// Requests 8 ads for the configured native ad id.
				String json = AdConfig
						.encodeAdRequest(adManager.context,
								AdConfig.getNativeAdId(adManager.context), 8,
								true);
				LogUtil.debug("NativeAd request", json);
				params.put("json", json);
				String response = AdApiClient.getInstance().post(
						adManager.context,
						AdConfig.getAdUrl(adManager.context), params);
				if (!TextUtils.isEmpty(response)) {
					LogUtil.debug("NativeAd response", response);
					JSONObject jsonResponse = new JSONObject(response);
					int code = jsonResponse.optInt("code");
					// Any other code still sends message 0, carrying only the cached list.
					if (code == 200) {
						JSONArray list = jsonResponse.optJSONArray("ad_list");
						if (list != null) {
							for (int i = 0; i < list.length(); i++) {
								JSONObject nativeAd = list.optJSONObject(i);
								TalroTecAdInfo ad = new TalroTecAdInfo();
								ad.click_url = nativeAd
										.optString("click_url");
								ad.title = nativeAd.optString("title");
								// A missing title or the literal string "null" becomes an empty
								// string.
								if (TextUtils.isEmpty(ad.title)
										|| "null".equalsIgnoreCase(ad.title)) {
									ad.title = "";
								}
								ad.content = nativeAd.optString("description");
								ad.packageName = nativeAd
										.optString("package_name");
								// Without a package name, a hash of the click URL is used instead,
								// so the PrefUtil keys that AdManager builds from packageName
								// still get a value per URL.
								if (TextUtils.isEmpty(ad.packageName)) {
									ad.packageName = HashUtil
													.hash(ad.click_url);
								}
								ad.icon = nativeAd.optString("icon_url");
								ad.image = nativeAd.optString("image_url");
								// Only interaction_type "web" opens in the browser; any other
								// value, including a missing one (optString gives ""), is treated
								// as a download.
								if (nativeAd.optString("interaction_type")
										.equals("web")) {
									ad.isDownload = 0;
									ad.isBrowser = 1;
								} else {
									ad.isDownload = 1;
									ad.isBrowser = 0;
								}
								JSONObject trackingJson = nativeAd
										.optJSONObject("ad_ext");
								if (trackingJson != null) {
									// Maps the ad_ext JSON keys to the event codes AdManager
									// reads; for example, an ad_ext "click" array is stored under
									// 1000.
									HashMap trackingMap = new HashMap();
									trackingMap.put("show", Integer.valueOf(1001));
									trackingMap.put("click", Integer.valueOf(1000));
									trackingMap.put("download", Integer.valueOf(1003));
									trackingMap.put("install", Integer.valueOf(1004));
									trackingMap.put("active", Integer.valueOf(1005));
									Iterator iterator = trackingMap.keySet().iterator();
									do {
										if (!iterator.hasNext())
											break;
										String trackingKey = (String) iterator.next();
										if (trackingJson.has(trackingKey)) {
											JSONArray urlList = trackingJson.optJSONArray(trackingKey);
											// Only non-empty arrays are stored, so a key with an
											// empty array leaves no entry, and AdManager's null
											// checks then skip that event.
											if (urlList != null
													&& urlList.length() > 0) {
												ArrayList tracking = new ArrayList();
												for (int j = 0; j < urlList
														.length(); j++)
													tracking.add(urlList.optString(j));
												ad.trackingUrls.put((Integer) trackingMap
														.get(trackingKey),
														tracking);
											}
										}
									} while (true);
								}
								arraylist.add(ad);
							}
						}
					}
					// Also reached when the code is not 200 or ad_list is absent; the handler then
					// merges whatever arraylist holds.
					Message message = new Message();
					message.obj = arraylist;
					message.what = 0;
					adManager.responseHandler.sendMessage(message);
				} else {
					// An empty response counts as a failure only when nothing has been collected
					// yet.
					if (adManager.adList.size() > 0) {
						adManager.responseHandler.sendEmptyMessage(0);
					} else {
						adManager.responseHandler.sendEmptyMessage(1);
					}
				}
			} else {
				// Protobuf path: the same request for 8 ads, serialized with toByteArray and
				// posted as raw bytes.
				KsMobadsApi5.MobadsRequest request = AdConfig
						.buildMobadsRequest(adManager.context,
								AdConfig.getNativeAdId(adManager.context), 8,
								true);
				KsMobadsApi5.MobadsResponse response = AdApiClient
						.getInstance()
						.postRequest(adManager.context,
								AdConfig.getAdUrl(adManager.context),
								request.toByteArray());
				// An error code of 0 means success; anything else goes to the same 0/1 fallback as
				// an empty JSON response.
				if (response.getErrorCode() == 0) {
					LogUtil.debug("debug",
							(new StringBuilder("native ad requestid:"))
									.append(response.getRequestId()).toString());
					LogUtil.debug("debug",
							(new StringBuilder("native ad count:")).append(
									response.getAdsCount()).toString());
					List adsList = response.getAdsList();
					if (adsList != null && adsList.size() > 0) {
						Iterator iterator3 = adsList.iterator();
						do {
							if (!iterator3.hasNext()) {
								break;
							}
							KsMobadsApi5.Ad ad_ = (KsMobadsApi5.Ad) iterator3
									.next();
							List metaList = ad_.getMetaGroupList();
							if (metaList != null && metaList.size() > 0) {
								Iterator iterator4 = metaList.iterator();
								do {
									if (!iterator4.hasNext()) {
										break;
									}
									KsMobadsApi5.MaterialMeta meta = (KsMobadsApi5.MaterialMeta) iterator4
											.next();
									KsMobadsApi5.MaterialMeta.CreativeType creativeType = meta
											.getCreativeType();
									KsMobadsApi5.MaterialMeta.InteractionType interactionType = meta
											.getInteractionType();
									LogUtil.debug("debug",
											(new StringBuilder(
													"native interactionType: "))
													.append(interactionType)
													.toString());
									// A meta with no package, or with a package that is not
									// installed, is considered. The first meta whose package is
									// installed ends the scan of this ad.
									if (TextUtils.isEmpty(meta.getAppPackage())
											|| !AppUtil.isAppInstalled(adManager.context,
													meta.getAppPackage())) {
										TalroTecAdInfo ad = new TalroTecAdInfo();
										AdCreativeMapper.applyCreativeType(ad, creativeType);
										ad.title = meta.getTitle().toStringUtf8();
										if (meta.getDescriptionCount() > 0) {
											ad.content = meta
													.getDescriptionList().get(
															0).toStringUtf8();
										}
										ad.packageName = meta.getAppPackage();
										ad.click_url = meta.getClickUrl();
										// A meta without both an icon and an image is skipped and
										// the next one is tried. The first complete meta is added
										// and ends the scan, so each server ad yields at most one
										// TalroTecAdInfo.
										if (meta.getIconSrcList() != null
												&& meta.getIconSrcList().size() > 0
												&& meta.getImageSrcList() != null
												&& meta.getImageSrcList()
														.size() > 0) {
											ad.icon = (String) meta
													.getIconSrcList().get(0);
											ad.image = (String) meta
													.getImageSrcList().get(0);
											ad.isDownload = interactionType == KsMobadsApi5.MaterialMeta.InteractionType.DOWNLOAD ? 1
													: 0;
											ad.isBrowser = interactionType == KsMobadsApi5.MaterialMeta.InteractionType.SURFING ? 1
													: 0;
											// OPTIONAL sets neither isDownload nor isBrowser. The
											// ${ACCT_TYPE} macro in its click URL is replaced with
											// 1, and AdManager.handleClick later routes the ad to
											// OptionalClickTask.
											if (interactionType == KsMobadsApi5.MaterialMeta.InteractionType.OPTIONAL) {
												ad.isOptional = 1;
												ad.click_url = ad.click_url
														.replace("${ACCT_TYPE}",
																"1");
											}
											ad.noticeUrls = meta
													.getWinNoticeUrlList();
											List trackingList = ad_
													.getAdTrackingList();
											if (trackingList != null) {
												Iterator iterator5 = trackingList
														.iterator();
												do {
													if (!iterator5.hasNext()) {
														break;
													}
													KsMobadsApi5.Tracking tracking = (KsMobadsApi5.Tracking) iterator5
															.next();
													ArrayList trackingListLocal = new ArrayList();
													if (tracking
															.getTrackingUrlList() != null
															&& tracking
																	.getTrackingUrlList()
																	.size() > 0) {
														Iterator iterator6 = tracking
																.getTrackingUrlList()
																.iterator();
														do {
															if (!iterator6
																	.hasNext()) {
																break;
															}
															trackingListLocal
																	.add((String) iterator6
																			.next());
														} while (true);
														// AdCreativeMapper.toEventCode turns each tracking
														// event into the integer key of trackingUrls;
														// trackings with no URLs add nothing.
														ad.trackingUrls
																.put(AdCreativeMapper
																				.toEventCode(tracking
																						.getTrackingEvent()),
																		trackingListLocal);
													}
												} while (true);
											}
											LogUtil.debug("native title",
													ad.title);
											LogUtil.debug("native content",
													ad.content);
											LogUtil.debug("native image", ad.image);
											arraylist.add(ad);
											break;
										}
									} else {
										// 应用已安装时不再处理该广告的其余素材
										break;
									}
								} while (true);
							}
						} while (true);
					}
					Message message1 = new Message();
					message1.obj = arraylist;
					message1.what = 0;
					adManager.responseHandler.sendMessage(message1);
				} else {
					LogUtil.debug("debug",
							(new StringBuilder("errorcode: "))
									.append(response.getErrorCode()).toString());
					if (adManager.adList.size() > 0) {
						adManager.responseHandler.sendEmptyMessage(0);
					} else {
						adManager.responseHandler.sendEmptyMessage(1);
					}
				}
			}
		} catch (Exception e) {
			// Any exception, such as a JSON parse error, falls back to the same 0/1 choice as an
			// empty response.
			e.printStackTrace();
			if (adManager.adList.size() > 0) {
				adManager.responseHandler.sendEmptyMessage(0);
			} else {
				adManager.responseHandler.sendEmptyMessage(1);
			}
		}
	}
}

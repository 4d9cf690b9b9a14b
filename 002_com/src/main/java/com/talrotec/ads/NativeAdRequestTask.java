/*
 * Fetches native ads on a worker thread, converts each returned creative into a TalroTecAdInfo and
 * posts the collected list to adManager.responseHandler as a Message with what 66.
 * AdConfig.isJsonApiEnabled chooses between two wire formats. The first is a JSON request posted
 * as form parameter "json". The second is a MobadsRequest sent as bytes, which comes back as a
 * MobadsResponse. Both branches fill the same fields, including trackingUrls keyed by integer
 * event codes, so consumers can treat either source alike.
 */
package com.talrotec.ads;

import android.os.Message;
import android.text.TextUtils;

import com.talrotec.ads.net.AdApiClient;
import com.talrotec.ads.api.KsMobadsApi5.Ad;
import com.talrotec.ads.api.KsMobadsApi5.MaterialMeta;
import com.talrotec.ads.api.KsMobadsApi5.MobadsRequest;
import com.talrotec.ads.api.KsMobadsApi5.MobadsResponse;
import com.talrotec.ads.api.KsMobadsApi5.Tracking;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.AdConfig;
import com.talrotec.ads.config.AppUtil;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 请求原生广告位广告
 *
 */
final class NativeAdRequestTask implements Runnable {

	/**
	 * The manager supplies the Context, the ad-slot lookups and the handler that receives the
	 * result list.
	 */
	NativeAdRequestTask(AdManager adManager) {
		this.adManager = adManager;
	}

	private final AdManager adManager;

	/**
	 * The JSON and response APIs return raw List and HashMap types, which are cast below without
	 * checks.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		// Any exception, whether from the network call, JSON parsing or the response objects, is
		// only printed, and in that case no message reaches the handler.
		try {

			ArrayList nativeAdList = new ArrayList();
			if (AdConfig.isJsonApiEnabled(adManager.context, false)) {
				HashMap params = new HashMap();
				String json = AdConfig.encodeAdRequest(
						adManager.context,
						AdConfig.getBackupNativeAdId(adManager.context), 8,
						true);
				LogUtil.debug("NativeAd request", json);
				params.put("json", json);

				String response = null;

				response = AdApiClient.getInstance().post(
						adManager.context,
						AdConfig.getBackupAdUrl(adManager.context),
						params);

				// An empty or null response sends nothing. Any other response sends a message even
				// when code is not 200, and that message carries an empty list.
				if (!TextUtils.isEmpty(response)) {
					LogUtil.debug("NativeAd response", response);
					JSONObject json_response = new JSONObject(response);
					JSONObject adObj;
					TalroTecAdInfo adInfo;
					int code = json_response.optInt("code");
					if (code == 200) {
						JSONArray ad_list = json_response.optJSONArray("ad_list");
						if (ad_list != null) {
							for (int i = 0; i < ad_list.length(); i++) {
								adObj = ad_list.optJSONObject(i);

								adInfo = new TalroTecAdInfo();
								adInfo.click_url = adObj.optString("click_url");
								adInfo.title = adObj.optString("title");
								// A missing title, or the literal text "null", becomes an empty
								// string.
								if (TextUtils.isEmpty(adInfo.title)
										|| "null"
												.equalsIgnoreCase(adInfo.title)) {
									adInfo.title = "";
								}
								adInfo.content = adObj.optString("description");
								adInfo.packageName = adObj
										.optString("package_name");
								// Without a package name, the hash of click_url fills the field,
								// so each entry still has a non-empty identifier derived from its
								// link.
								if (TextUtils.isEmpty(adInfo.packageName)) {
									adInfo.packageName = HashUtil
											.hash(adInfo.click_url);
								}
								adInfo.icon = adObj.optString("icon_url");
								adInfo.image = adObj.optString("image_url");
								// Only the exact value "web" opens in a browser. Any other value
								// is treated as a download, including a missing field, which reads
								// as an empty string.
								if (adObj.optString("interaction_type").equals(
										"web")) {
									adInfo.isDownload = 0;
									adInfo.isBrowser = 1;
								}
								else {
									adInfo.isDownload = 1;
									adInfo.isBrowser = 0;
								}

								JSONObject ad_ext = adObj
										.optJSONObject("ad_ext");
								if (ad_ext != null) {
									// Maps JSON event names to the integer codes that consumers
									// read from trackingUrls; for example, a "click" array is
									// stored under 1000 and "show" under 1001.
									HashMap trackingEvents = new HashMap();
									trackingEvents.put("show", Integer.valueOf(1001));
									trackingEvents.put("click", Integer.valueOf(1000));
									trackingEvents.put("download", Integer.valueOf(1003));
									trackingEvents.put("install", Integer.valueOf(1004));
									trackingEvents.put("active", Integer.valueOf(1005));

									for (Object str : trackingEvents.keySet()) {
										if (ad_ext.has((String) str)) {
											JSONArray tracking_array = ad_ext
													.optJSONArray((String) str);
											if (tracking_array != null) {
												// An event whose array is absent or empty gets no
												// entry, so readers must expect get() to return null
												// for that code.
												if (tracking_array.length() > 0) {
													ArrayList urls = new ArrayList();
													for (int j = 0; j < tracking_array
															.length(); j++) {
														urls.add(tracking_array
																.optString(j));
													}

													adInfo.trackingUrls
															.put((Integer) trackingEvents
																	.get(str),
																	urls);
												}
											}
										}
									}
								}
								nativeAdList.add(adInfo);
							}
						}
					}
					Message msg;
					msg = new Message();
					msg.obj = nativeAdList;
					msg.what = 66;
					adManager.responseHandler
							.sendMessage(msg);
				}
			}
			else {
				// The binary branch builds its request from the same slot id and arguments as the
				// JSON request and sends it as raw bytes.
				MobadsRequest adRequest = AdConfig
						.buildMobadsRequest(
								adManager.context,
								AdConfig.getBackupNativeAdId(adManager.context), 8,
								true);

				MobadsResponse adResponse;
				adResponse = AdApiClient
						.getInstance()
						.postRequest(adManager.context,
								AdConfig.getBackupAdUrl(adManager.context),
								adRequest.toByteArray());

				// Only errorCode 0 produces a message; any other code ends the task without
				// notifying the handler.
				if (adResponse.getErrorCode() == 0) {
					LogUtil.debug("debug",
							"native ad requestid:" + adResponse.getRequestId());
					LogUtil.debug("debug",
							"native ad count:" + adResponse.getAdsCount());

					List ads = adResponse.getAdsList();
					if (ads != null && ads.size() > 0) {
						for (Ad ad : (List<Ad>) ads) {
							List metas = ad.getMetaGroupList();
							if (metas != null && metas.size() > 0) {
								// An ad may carry several material metas, but at most one of them
								// becomes an entry, because the loop breaks after adding one.
								for (MaterialMeta meta : (List<MaterialMeta>) metas) {
									MaterialMeta.CreativeType creativeType = meta
											.getCreativeType();
									MaterialMeta.InteractionType interactionType = meta
											.getInteractionType();
									LogUtil.debug("debug", "native interactionType: "
											+ interactionType);

									// 已安装的应用不再展示
									if (!TextUtils.isEmpty(meta
											.getAppPackage())
											&& AppUtil
													.isAppInstalled(adManager.context,
															meta.getAppPackage())) {
										// This break leaves the meta loop of the current ad
										// entirely, so an installed package also skips the
										// remaining metas of that ad.
										break;
									}

									TalroTecAdInfo adInfo = new TalroTecAdInfo();

									AdCreativeMapper
											.applyCreativeType(adInfo,
													creativeType);

									adInfo.title = meta.getTitle().toStringUtf8();
									if (meta.getDescriptionCount() > 0) {
										adInfo.content = meta
												.getDescriptionList().get(0)
												.toStringUtf8();
									}
									adInfo.packageName = meta.getAppPackage();
									adInfo.click_url = meta.getClickUrl();
									// A meta is kept only when it has both an icon and an image.
									// Otherwise no entry is added and the loop moves on to the
									// next meta.
									if (meta.getIconSrcList() != null
											&& meta.getIconSrcList().size() > 0) {
										adInfo.icon = (String) meta.getIconSrcList()
												.get(0);
										if (meta.getImageSrcList() != null
												&& meta.getImageSrcList()
														.size() > 0) {
											adInfo.image = (String) meta
													.getImageSrcList().get(0);

											// DOWNLOAD sets isDownload and SURFING sets isBrowser.
											// OPTIONAL leaves both at 0 and sets isOptional, which
											// makes a later click resolve the real link first
											// (OptionalClickTask, OptionalClickResolver).
											adInfo.isDownload = interactionType == MaterialMeta.InteractionType.DOWNLOAD ? 1
													: 0;
											adInfo.isBrowser = interactionType == MaterialMeta.InteractionType.SURFING ? 1
													: 0;

											if (interactionType == MaterialMeta.InteractionType.OPTIONAL) {
												adInfo.isOptional = 1;

												// The ${ACCT_TYPE} placeholder in the click link is
												// filled with "1" before the link is stored.
												adInfo.click_url = adInfo.click_url
														.replace("${ACCT_TYPE}",
																"1");
											}

											adInfo.noticeUrls = meta
													.getWinNoticeUrlList();
											List trackingList = ad
													.getAdTrackingList();
											if (trackingList != null) {
												for (Tracking tracking : (List<Tracking>) trackingList) {
													ArrayList urls = new ArrayList();
													if (tracking
															.getTrackingUrlList() != null
															&& tracking
																	.getTrackingUrlList()
																	.size() > 0) {
														for (String url : (Iterable<String>) tracking
																.getTrackingUrlList()) {
															urls.add(url);
														}

														// Event codes come from
														// AdCreativeMapper.toEventCode. A later tracking
														// entry that maps to the same code replaces the
														// earlier list.
														adInfo.trackingUrls
																.put(AdCreativeMapper
																		.toEventCode(tracking
																				.getTrackingEvent()),
																		urls);
													}
												}
											}

											LogUtil.debug(
													"native title",
													adInfo.title);
											LogUtil.debug(
													"native content",
													adInfo.content);
											LogUtil.debug(
													"native image",
													adInfo.image);

											nativeAdList.add(adInfo);
											break;
										}
									}
								}
							}
						}
					}
					Message msg;
					msg = new Message();
					msg.obj = nativeAdList;
					msg.what = 66;
					adManager.responseHandler
							.sendMessage(msg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

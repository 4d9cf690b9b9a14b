/*
 * Sends the banner ad's notice URLs once each, on a background thread. It reads the list from
 * handler.banner.adInfo when it runs.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

final class NoticeReportTask implements Runnable {
    final BannerHandler handler;

    NoticeReportTask(BannerHandler handler) {
        this.handler = handler;
    }

	@Override
	public void run() {
		// BannerHandler starts this task only when noticeUrls is non-null and non-empty.
		int size = handler.banner.adInfo.noticeUrls.size();
		
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)handler.banner.adInfo.noticeUrls.get(i);
			// BannerViewReportTask uses the same "banner_view" suffix, so one preference flag
			// covers a URL found in either list.
			if (!PrefUtil.getBoolean(handler.banner.activity, HashUtil.hash(entryUrl + "banner_view"))) {
				try {
					AdApiClient.getInstance();
					String url = AdApiClient.requestUrl(entryUrl);
					// The flag is set only after requestUrl returns, so a failed request is
					// retried on a later display.
					PrefUtil.putBoolean(handler.banner.activity, HashUtil.hash(entryUrl + "banner_view"), true);
					LogUtil.debug("debug", "旧接口曝光上报: "+url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

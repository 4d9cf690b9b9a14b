/*
 * Runs on a background thread. It sends each view-tracking URL of a banner ad once, and marks it
 * in preferences under a hash of the URL plus "banner_view".
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class BannerViewReportTask implements Runnable {
    final BannerHandler handler;
    private final List urls;

    BannerViewReportTask(BannerHandler handler, List urls) {
        this.handler = handler;
        this.urls = urls;
    }

	@Override
	public void run() {
		int size = this.urls.size();
		
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)urls.get(i);
			// NoticeReportTask uses the same "banner_view" suffix. A URL present in both lists is
			// reported only by whichever task reaches it first.
			if (!PrefUtil.getBoolean(this.handler.banner.activity, HashUtil.hash(entryUrl + "banner_view"))) {
				try {
					AdApiClient.getInstance();
					String url = AdApiClient.requestUrl(entryUrl);
					LogUtil.debug("debug", "新接口曝光上报: "+url);
					// The flag is set only after requestUrl succeeds. A failed URL stays unmarked
					// and is retried on the next display.
					PrefUtil.putBoolean(this.handler.banner.activity, HashUtil.hash(entryUrl + "banner_view"), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

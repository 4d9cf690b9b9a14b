/*
 * Runs on a background thread. It sends each close-tracking URL of a banner at most once, and
 * records each sent URL as a preference flag keyed by a hash of the URL plus "banner_close". It
 * then asks the banner to load its next ad.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class BannerCloseReportTask implements Runnable {
    final BannerHandler handler;
    private final List urls;

    BannerCloseReportTask(BannerHandler handler, List urls) {
        this.handler = handler;
        this.urls = urls;
    }

	@Override
	public void run() {
		int size = this.urls.size();
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)urls.get(i);
			if (!PrefUtil.getBoolean(this.handler.banner.activity, HashUtil.hash(entryUrl + "banner_close"))) {
				try {
					AdApiClient.getInstance();
					String url = AdApiClient.requestUrl(entryUrl);
					// The flag is written only after requestUrl returns. A URL whose request
					// throws stays unflagged and is tried again on a later close.
					PrefUtil.putBoolean(this.handler.banner.activity, HashUtil.hash(entryUrl + "banner_close"), true);
					LogUtil.debug("debug", "广告关闭上报: "+url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// This line is reached after the loop whether each URL was sent, skipped or failed. loadAd
		// therefore runs on this background thread, not on the handler's thread.
		this.handler.banner.loadAd();
	}
}

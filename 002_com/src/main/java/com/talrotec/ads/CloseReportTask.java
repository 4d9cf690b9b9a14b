/*
 * Runs on a background thread. It sends each URL in the WebViewActivity's trackingUrls once, and
 * keys a preference flag by a hash of the URL plus "close".
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

/** 广告关闭后台上报。 */
final class CloseReportTask implements Runnable {
    final WebViewActivity activity;

    CloseReportTask(WebViewActivity host) {
        this.activity = host;
    }

	@Override
	public void run() {
		// The size is read once before the loop, so the list must not shrink while this runs.
		int size = activity.trackingUrls.size();
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)activity.trackingUrls.get(i);
			if (!PrefUtil.getBoolean(activity.context, HashUtil.hash(entryUrl + "close"))) {
				try {
					AdApiClient.getInstance();
					String url = AdApiClient.requestUrl(entryUrl);
					// The flag is set only after requestUrl returns. Failures are printed, and the
					// loop moves on to the next URL.
					PrefUtil.putBoolean(activity.context, HashUtil.hash(entryUrl + "close"), true);
					LogUtil.debug("debug", "广告关闭上报: "+url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

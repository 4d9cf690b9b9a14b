/*
 * Sends splash click reports on a background thread. Each URL not yet flagged under a hash of the
 * URL plus "splash_click" is sent with the host's clickId, then flagged.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

/** 开屏点击后台上报。 */
final class ClickReportTask implements Runnable {
    final SplashAdView host;
    private final List urls;

    ClickReportTask(SplashAdView host, List urls) {
        this.host = host;
        this.urls = urls;
    }

	@Override
	public void run() {
		int size = this.urls.size();
		
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)urls.get(i);
			if (!PrefUtil.getBoolean(this.host.activity, HashUtil.hash(entryUrl + "splash_click"))) {
				try {
					AdApiClient.getInstance();
					// clickId is read from host.adInfo at send time, not captured at construction.
					// Any value set on adInfo before this line runs is the one used.
					String url = AdApiClient.reportUrlWithClickId(entryUrl, host.adInfo.clickId);
					// The flag follows a successful call only. A thrown exception leaves it unset
					// so a later click retries that URL.
					PrefUtil.putBoolean(this.host.activity, HashUtil.hash(entryUrl + "splash_click"), true);
					LogUtil.debug("debug", "点击上报: "+url);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

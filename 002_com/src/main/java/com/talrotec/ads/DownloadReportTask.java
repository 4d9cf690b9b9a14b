/*
 * Sends splash download reports on a background thread. Each URL not yet flagged under a hash of
 * the URL plus "splash_download" is sent with the current clickId from host.adInfo.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

/** 开屏下载后台上报。 */
final class DownloadReportTask implements Runnable {
    final SplashAdView host;
    private final List urls;

    DownloadReportTask(SplashAdView host, List urls) {
        this.host = host;
        this.urls = urls;
    }

	@Override
	public void run() {
		int size = this.urls.size();
		
		for (int i = 0; i < size; i++) {
			String entryUrl = (String)urls.get(i);
			if (!PrefUtil.getBoolean(this.host.activity, HashUtil.hash(entryUrl + "splash_download"))) {
				try {
					AdApiClient.getInstance();
					// The clickId is read at send time, so it reflects whatever host.adInfo holds
					// when this line runs.
					String d = AdApiClient.reportUrlWithClickId(entryUrl, host.adInfo.clickId);
					LogUtil.debug("debug", "下载上报: "+d);
					// The flag is written after the call and the log. An exception skips it,
					// leaving the URL to be retried next time.
					PrefUtil.putBoolean(this.host.activity, HashUtil.hash(entryUrl + "splash_download"), true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Reports an interstitial ad's download tracking URLs on a background thread, sending each URL at
 * most once across runs.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class DownloadTrackReporter implements Runnable {
    final InterstitialAdView host;
    private final List trackingUrls;
    DownloadTrackReporter(InterstitialAdView interstitial, List list) {
		this.host = interstitial;
        trackingUrls = list;
    }

    @Override
    public final void run() {
        for(int i = 0; i < trackingUrls.size(); i++) {
            String s = (String)trackingUrls.get(i);
            // The sent flag is keyed by a hash of the URL plus "chaping_download" and is set only
            // after the report returns without throwing, so a failed URL is retried on a later
            // run.
            if(!PrefUtil.getBoolean(host.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("chaping_download").toString())))
                try {
                	AdApiClient.getInstance();
                    // The report call is nested inside this log statement, so removing the log
                    // line would also remove the report.
                    LogUtil.debug("debug", (new StringBuilder("下载上报: ")).append(AdApiClient.reportUrlWithClickId(s, host.adInfo.clickId)).toString());
					PrefUtil.putBoolean(host.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("chaping_download").toString()), true);
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
        }

    }
}

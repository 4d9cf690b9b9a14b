/*
 * Reports an interstitial ad's click tracking URLs on a background thread, sending each URL at
 * most once across runs.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class ClickTrackReporter implements Runnable {
    final InterstitialAdView host;
    private final List trackingUrls;
    ClickTrackReporter(InterstitialAdView interstitial, List list) {
		this.host = interstitial;
        trackingUrls = list;
    }

    @Override
    public final void run() {
        for(int i = 0; i < trackingUrls.size(); i++) {
            String s = (String)trackingUrls.get(i);
            // The sent flag is stored in preferences under a hash of the URL plus "chaping_click".
            // It is set only after reportUrlWithClickId returns without throwing, so a failed URL
            // is tried again on a later run.
            if(!PrefUtil.getBoolean(host.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("chaping_click").toString())))
                try {
                	AdApiClient.getInstance();
					// Sends the URL together with the ad's clickId.
					String r = AdApiClient.reportUrlWithClickId(s, host.adInfo.clickId);
					PrefUtil.putBoolean(host.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("chaping_click").toString()), true);
                    LogUtil.debug("debug", (new StringBuilder("点击上报: ")).append(r).toString());
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                }
        }

    }
}

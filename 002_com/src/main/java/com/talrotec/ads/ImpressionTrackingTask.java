/*
 * Reports the impression URLs handed to an interstitial ad's message handler, each at most once
 * per URL. It uses plain requestUrl with no click id. Each URL is deduplicated through a boolean
 * preference keyed by a hash of the URL plus "chaping_view". NoticeTrackingTask uses the same
 * suffix, so a URL reported by either task is not reported by the other.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

// ad impression tracker
final class ImpressionTrackingTask implements Runnable {
    final InterstitialMessageHandler handler;
    private final List impressionUrls;

    ImpressionTrackingTask(InterstitialMessageHandler handler, List impressionUrls) {
        this.handler = handler;
        this.impressionUrls = impressionUrls;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.impressionUrls.size(); ++i) {
            String url = (String) this.impressionUrls.get(i);
            // The activity is reached through the handler's interstitial and is used only as the
            // context for the preference store.
            if (!PrefUtil.getBoolean(this.handler.interstitial.activity, HashUtil.hash(String.valueOf(url) + "chaping_view"))) {
                try {
                    AdApiClient.getInstance();
                    String s = AdApiClient.requestUrl(url);
                    LogUtil.debug("debug", "\u65b0\u63a5\u53e3\u66dd\u5149\u4e0a\u62a5: " + s);
                    // The flag is written after the request returns, so a request that throws
                    // leaves the URL eligible next time.
                    PrefUtil.putBoolean(this.handler.interstitial.activity, HashUtil.hash(String.valueOf(url) + "chaping_view"), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }
}

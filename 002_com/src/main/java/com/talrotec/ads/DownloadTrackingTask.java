/*
 * Reports a banner ad's download tracking URLs with the holder's click id, at most once per URL.
 * Deduplication uses a boolean preference keyed by a hash of the URL plus "banner_download". That
 * suffix keeps these flags separate from the click flags, so the same URL can be reported once as
 * a click and once as a download.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

// Reports each download tracking URL once
final class DownloadTrackingTask implements Runnable {
    final AdBannerView holder;
    private final List urls;

    DownloadTrackingTask(AdBannerView holder, List urls) {
        this.holder = holder;
        this.urls = urls;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.urls.size(); ++i) {
            String url = (String) this.urls.get(i);
            // The key check happens before each request, so URLs already marked in earlier runs
            // cost no network call.
            if (!PrefUtil.getBoolean(this.holder.activity, HashUtil.hash(String.valueOf(url) + "banner_download"))) {
                try {
                    AdApiClient.getInstance();
                    String s = AdApiClient.reportUrlWithClickId(url, this.holder.adInfo.clickId);
                    LogUtil.debug("debug", "\u4e0b\u8f7d\u4e0a\u62a5: " + s);
                    // Runs only when the request and the log call both completed, so a thrown
                    // request leaves the URL to be retried.
                    PrefUtil.putBoolean(this.holder.activity, HashUtil.hash(String.valueOf(url) + "banner_download"), true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}

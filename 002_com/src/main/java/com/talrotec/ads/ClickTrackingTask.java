/*
 * Reports a banner ad's click tracking URLs, attaching the holder's click id to each. A per-URL
 * boolean preference keyed by a hash of the URL plus "banner_click" keeps each URL from being
 * reported again. The flag is written only after the report call returns, so a URL whose report
 * threw is tried again on a later run.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

// Reports each click tracking URL once
final class ClickTrackingTask implements Runnable {
    final AdBannerView holder;
    private final List urls;

    ClickTrackingTask(AdBannerView holder, List urls) {
        this.holder = holder;
        this.urls = urls;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.urls.size(); ++i) {
            String url = (String) this.urls.get(i);
            // String.valueOf keeps the key well-defined even for a null entry, which hashes as
            // "null" plus the suffix.
            if (!PrefUtil.getBoolean(this.holder.activity, HashUtil.hash(String.valueOf(url) + "banner_click"))) {
                try {
                    AdApiClient.getInstance();
                    String s = AdApiClient.reportUrlWithClickId(url, this.holder.adInfo.clickId);
                    // Set only on success; a failure skips this line and leaves the URL unmarked.
                    PrefUtil.putBoolean(this.holder.activity, HashUtil.hash(String.valueOf(url) + "banner_click"), true);
                    LogUtil.debug("debug", "\u70b9\u51fb\u4e0a\u62a5: " + s);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}

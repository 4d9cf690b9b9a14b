/*
 * Reports the notice URLs stored on the interstitial's current ad info, each at most once. It
 * reads the list through handler.interstitial.adInfo when it runs, so it reports whatever ad info
 * the interstitial holds at that moment. Its dedupe keys use the same "chaping_view" suffix as
 * ImpressionTrackingTask, so the two tasks share one record of reported URLs.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

// secondary impression tracker
final class NoticeTrackingTask implements Runnable {
    final InterstitialMessageHandler handler;

    NoticeTrackingTask(InterstitialMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The list size is re-read on each pass, and the loop needs noticeUrls to be set on the ad
        // info.
        for (int i = 0; i < this.handler.interstitial.adInfo.noticeUrls.size(); ++i) {
            String url = (String) this.handler.interstitial.adInfo.noticeUrls.get(i);
            if (!PrefUtil.getBoolean(this.handler.interstitial.activity, HashUtil.hash(String.valueOf(url) + "chaping_view"))) {
                try {
                    AdApiClient.getInstance();
                    String s = AdApiClient.requestUrl(url);

                    // Marked before logging but after the request, so only a failed request keeps
                    // the URL unmarked.
                    PrefUtil.putBoolean(this.handler.interstitial.activity, HashUtil.hash(String.valueOf(url) + "chaping_view"), true);
                    LogUtil.debug("debug", "\u65e7\u63a5\u53e3\u66dd\u5149\u4e0a\u62a5: " + s);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
}

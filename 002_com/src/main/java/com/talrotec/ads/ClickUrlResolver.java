/*
 * Resolves an interstitial's optional click URL on a background thread, then sends message 1 to
 * the interstitial's clickHandler.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.net.AdApiClient;

import org.json.JSONObject;

final class ClickUrlResolver implements Runnable {
    final InterstitialAdView ad;

    ClickUrlResolver(InterstitialAdView interstitial) {
        ad = interstitial;
    }

    @Override
    public final void run() {
        try {
            String s1 = AdApiClient.getInstance().fetchClickInfo(ad.activity, ad.adInfo.click_url);
            LogUtil.info("adClick", "------adInfo.isOptional.response-----" + s1);
            JSONObject jsonobject = new JSONObject(s1);
            // Only a data object containing a clickid rewrites the ad. It stores the clickid,
            // takes dstlink as the click URL, sets isDownload and clears isOptional, so the ad is
            // then handled as a download.
            if (jsonobject.has("data")) {
                JSONObject jsonobject1 = jsonobject.optJSONObject("data");
                if (jsonobject1.has("clickid")) {
                    ad.adInfo.clickId = jsonobject1.optString("clickid");
                    ad.adInfo.click_url = jsonobject1.optString("dstlink");
                    ad.adInfo.isDownload = 1;
                    ad.adInfo.isOptional = 0;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Sent after both success and failure; on failure the ad keeps its original fields.
        ad.clickHandler.sendEmptyMessage(1);
    }
}

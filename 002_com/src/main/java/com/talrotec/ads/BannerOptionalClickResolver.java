/*
 * Fetches click details on a worker thread for an ad whose isOptional flag is set. When the reply
 * holds data.clickid, the ad is rewritten in place into a non-optional download ad pointing at
 * dstlink, and message 1 is then posted to the holder's clickHandler.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.net.AdApiClient;

import org.json.JSONObject;

// Resolves the click id and real link of an optional-interaction ad
final class BannerOptionalClickResolver implements Runnable {
    final AdBannerView holder;

    BannerOptionalClickResolver(AdBannerView holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            String response = AdApiClient.getInstance().fetchClickInfo(holder.activity, holder.adInfo.click_url);
            LogUtil.info("adClick", "------adInfo.isOptional.response-----" + response);
            JSONObject jsonObj = new JSONObject(response);
            if (jsonObj.has("data")) {
                JSONObject dataObj = jsonObj.optJSONObject("data");
                if (dataObj.has("clickid")) {
                    holder.adInfo.clickId = dataObj.optString("clickid");
                    holder.adInfo.click_url = dataObj.optString("dstlink");
                    holder.adInfo.isDownload = 1;
                    holder.adInfo.isOptional = 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // This is sent after the try, so the click handler runs even when the request or JSON
        // parse fails and adInfo is left unchanged.
        holder.clickHandler.sendEmptyMessage(1);
    }
}

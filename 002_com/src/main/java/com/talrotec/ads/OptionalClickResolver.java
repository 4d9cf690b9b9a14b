package com.talrotec.ads;

import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.net.AdApiClient;

import org.json.JSONObject;

/** 开屏"选装"广告点击分流：从广告点击跳转接口获取真实落地页与 clickid。 */
final class OptionalClickResolver implements Runnable {
    final SplashAdView host;

    OptionalClickResolver(SplashAdView host) {
        this.host = host;
    }

    /**
     * Message 1 reaches clickHandler even if the request or parsing fails. adInfo changes only when
     * data carries clickid: it then becomes a download of dstlink, and isOptional is cleared.
     */
    @Override
	public void run() {
		try {
			String response = AdApiClient.getInstance().fetchClickInfo(this.host.activity, this.host.adInfo.click_url);
			LogUtil.info("adClick", "------adInfo.isOptional.response-----"+response);
			JSONObject jsonObject = new JSONObject(response);
			if(jsonObject.has("data")){
				JSONObject json = jsonObject.optJSONObject("data");
				if(json.has("clickid")){
					host.adInfo.clickId = json.optString("clickid");
					host.adInfo.click_url = json.optString("dstlink");
					host.adInfo.isDownload = 1;
					host.adInfo.isOptional = 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.host.clickHandler.sendEmptyMessage(1);
	}
}

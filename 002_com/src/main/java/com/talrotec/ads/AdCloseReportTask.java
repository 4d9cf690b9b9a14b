package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

/** Reports the interstitial's close trackers, each URL once. */
final class AdCloseReportTask implements Runnable {
	final InterstitialMessageHandler handler;
	private final List urls;

	AdCloseReportTask(InterstitialMessageHandler handler, List urls) {
		this.handler = handler;
		this.urls = urls;
	}

	@Override
	public void run() {
		for (int i = 0; i < urls.size(); i++) {
			String url = (String) urls.get(i);
			String key = HashUtil.hash(url + "chaping_close");
			if (!PrefUtil.getBoolean(handler.interstitial.activity, key)) {
				try {
					String result = AdApiClient.requestUrl(url);
					PrefUtil.putBoolean(handler.interstitial.activity, key, true);
					LogUtil.debug("debug", "广告关闭上报: " + result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

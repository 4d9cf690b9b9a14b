/*
 * Resolves the real target of an optional-interaction ad before the click is handled. The click
 * link is queried through fetchClickInfo. When the reply's data object carries a clickid, adInfo
 * takes that id and uses dstlink as its new click_url, and the ad becomes a download. The adInfo
 * is then posted to AdManager.clickHandler.
 */
package com.talrotec.ads;

import android.content.Context;
import android.os.Message;

import com.talrotec.ads.net.AdApiClient;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.LogUtil;

import org.json.JSONObject;

final class OptionalClickTask implements Runnable {

	private final TalroTecAdInfo adInfo;
	private final Context context;
	private final boolean isPush;

	OptionalClickTask(Context context, TalroTecAdInfo adInfo, boolean isPush) {
		// 初始化
		this.context = context;
		this.adInfo = adInfo;
		this.isPush = isPush;
	}

	@Override
	public void run() {
		try {
			String response = AdApiClient.getInstance().fetchClickInfo(context, adInfo.click_url);

			LogUtil.info("adClick", "------adInfo.isOptional.response-----"+response);

			JSONObject json = new JSONObject(response);
			if (json.has("data")) {
				JSONObject data = json.optJSONObject("data");
				if (data.has("clickid")) {
					adInfo.clickId = data.optString("clickid");
					adInfo.click_url = data.optString("dstlink");
					adInfo.isDownload = 1;
					adInfo.isOptional = 0;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The message is sent even when the lookup fails; in that case adInfo is unchanged and
		// still optional. arg1 is 1 for a push click, and what is always 1.
		final Message msg = new Message();
		msg.obj = adInfo;
		msg.arg1 = isPush ? 1 : 0;

		msg.what = 1;
		AdManager.clickHandler
				.sendMessage(msg);
	}
}

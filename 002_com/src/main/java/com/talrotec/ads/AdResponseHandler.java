/*
 * Merges each request result into adList on the AdManager's handler thread. Message 0 carries a
 * list of ads. Message 66 carries a list whose ads are first reported as shown. Message 1 signals
 * a failure and goes to onAdError. While adList holds fewer than adCount ads and fewer than 3
 * requests have been made, it starts another request; otherwise it passes adList to the listener.
 */
package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

import com.talrotec.ads.model.TalroTecAdInfo;

import java.util.ArrayList;

final class AdResponseHandler extends Handler {

    final AdManager adManager;

    AdResponseHandler(AdManager adManager) {
        super();
        this.adManager = adManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        ArrayList list = null;
        switch (msg.what) {
			case 0:
				list = (ArrayList) msg.obj;
				break;
			case 66:
				ArrayList<TalroTecAdInfo> ads = (ArrayList<TalroTecAdInfo>) msg.obj;
				if (ads != null) {
					for (int i = 0; i < ads.size(); i++) {
						adManager.reportShow(adManager.context, ads.get(i), false);
					}
				}
				list = ads;
				break;
			case 1:
				// AdRequestTask found no ad: told here, on the main thread.
				if (adManager.listener != null)
					adManager.listener.onAdError();
				return;
			default:
				return;
        }
        if (list != null) {
            adManager.adList.addAll(list);
        }
        // 当前获取的广告数量小于要显示的广告数量
        if (adManager.adList.size() < adManager.adCount) {
            // 但已经递归调用了三次了，就不再递归了
            if (adManager.requestCount < 3) {
                adManager.requestAds();
            } else {
                if (adManager.listener != null)
                    adManager.listener.onAdLoaded(adManager.adList);
            }
        } else {
            if (adManager.listener != null)
                adManager.listener.onAdLoaded(adManager.adList);
        }
    }
}

/*
 * Requests the win notice URLs of the ad held in adInfo when run() starts, skipping any URL whose
 * preference flag, keyed by the hash of the URL plus splash_view, is already set.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

final class SplashNoticeExposureTask implements Runnable {
    final SplashMessageHandler owner;

    SplashNoticeExposureTask(SplashMessageHandler handler) {
        owner = handler;
    }

    @Override
    public final void run() {
        // The shown ad's list: a later ad replaces adInfo on the main thread meanwhile.
        java.util.List noticeUrls = owner.owner.adInfo.noticeUrls;
        int i = 0;
        do {
            if (i >= noticeUrls.size()) {
                break;
            }

            String s = (String) noticeUrls.get(i);
            // Uses the same splash_view key as the other exposure tasks, so a URL that one of them
            // has already sent is skipped here too.
            if (!PrefUtil.getBoolean(owner.owner.activity, HashUtil.hash(new StringBuilder(String.valueOf(s)).append("splash_view").toString()))) {
                try {
                    AdApiClient.getInstance();
                    String s1 = AdApiClient.requestUrl(s);
                    // The flag is written only after requestUrl returns; an exception leaves it
                    // unset so the URL is tried again later.
                    PrefUtil.putBoolean(owner.owner.activity, HashUtil.hash(new StringBuilder(String.valueOf(s)).append("splash_view").toString()), true);
                    LogUtil.debug("debug", (new StringBuilder("旧接口曝光上报: ")).append(s1).toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            i++;
        } while (true);
    }
}

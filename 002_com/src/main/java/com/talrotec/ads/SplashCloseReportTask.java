/*
 * Requests each close-report URL it was given, skipping URLs whose splash_close flag is already
 * set in preferences and setting the flag after a request returns.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class SplashCloseReportTask implements Runnable {
    final SplashMessageHandler owner;
    /**
     * URLs as passed to the constructor; each element is cast to String when read.
     */
    private final List urls;

    SplashCloseReportTask(SplashMessageHandler handler, List list) {
        owner = handler;
        urls = list;
    }

    @Override
    public final void run() {
        int i = 0;
        do {
            if (i >= urls.size()) {
                break;
            }
            String s = (String) urls.get(i);
            // The splash_close suffix keeps these flags apart from the splash_view flags the
            // exposure tasks use, so one URL can be sent once for each kind.
            if (!PrefUtil.getBoolean(owner.owner.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("splash_close").toString()))) {
                try {
                    AdApiClient.getInstance();
                    String s1 = AdApiClient.requestUrl(s);
                    // The flag follows a returning request only, so a failed request is retried on
                    // a later run.
                    PrefUtil.putBoolean(owner.owner.activity, HashUtil.hash((new StringBuilder(String.valueOf(s))).append("splash_close").toString()), true);
                    LogUtil.debug("debug", (new StringBuilder("广告关闭上报: ")).append(s1).toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            i++;
        } while (true);
    }
}

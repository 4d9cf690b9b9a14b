/*
 * Requests each exposure URL handed to it with the same splash_view flag scheme as
 * SplashViewExposureTask, so a URL sent by either class is skipped by the other.
 */
package com.talrotec.ads;

import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

final class ViewExposureTask implements Runnable {
    final SplashMessageHandler owner;
    private final List urls;

    ViewExposureTask(SplashMessageHandler handler, List list) {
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
            // The key is the hash of the URL with splash_view appended, so URL u is checked under
            // hash(u + "splash_view").
            if (!PrefUtil.getBoolean(owner.owner.activity, HashUtil.hash(new StringBuilder(String.valueOf(s)).append("splash_view").toString()))) {
                try {
                    AdApiClient.getInstance();
                    // requestUrl is evaluated as part of the log message; if it throws, the catch
                    // skips both the log and the flag.
                    LogUtil.debug("debug", (new StringBuilder("新接口曝光上报: ")).append(AdApiClient.requestUrl(s)).toString());
                    PrefUtil.putBoolean(owner.owner.activity, HashUtil.hash(new StringBuilder(String.valueOf(s)).append("splash_view").toString()), true);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            i++;
        } while (true);
    }
}

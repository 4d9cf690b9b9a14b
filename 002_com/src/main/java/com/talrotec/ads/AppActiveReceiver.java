package com.talrotec.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.net.AdApiClient;

import java.util.List;

/**
 * When an app that a download ad brought is installed, reports the ad's activation trackers
 * (saved at the click as "active_" + package, with "clickId_" + package) once, and forgets them.
 */
public class AppActiveReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getData() == null) {
			return;
		}
		final Context app = context.getApplicationContext();
		final String packageName = intent.getData().getSchemeSpecificPart();
		final List<String> urls = PrefUtil.getList(app, "active_" + packageName);
		if (urls == null) {
			return;
		}
		final String clickId = PrefUtil.getString(app, "clickId_" + packageName);
		PrefUtil.putString(app, "active_" + packageName, null);
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < urls.size(); i++) {
					try {
						LogUtil.debug("debug", "激活上报: " + AdApiClient.reportUrlWithClickId(urls.get(i), clickId));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
}

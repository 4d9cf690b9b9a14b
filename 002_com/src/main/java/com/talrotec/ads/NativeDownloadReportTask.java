/*
 * Reports a native-ad download to each URL in urls together with adInfo.clickId. A URL is skipped
 * when its preference flag, keyed by the hash of the URL plus "native_download", is already set.
 */
package com.talrotec.ads;

import android.content.Context;

import com.talrotec.ads.net.AdApiClient;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;

import java.util.List;

final class NativeDownloadReportTask implements Runnable {
	
	private final Context context;
	private final List urls;
	private final TalroTecAdInfo adInfo;
	
	NativeDownloadReportTask(List urls, Context context, TalroTecAdInfo adInfo) {
		//初始化
		this.urls = urls;
		this.context = context;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		//执行任务
		for (int i=0; i < urls.size(); i++) {
			String notice_url = (String) urls.get(i);
			String md5Flag = HashUtil.hash(notice_url + "native_download");
			// Because the flag is written only after a report succeeds, a URL whose report throws
			// stays unflagged and is retried the next time this task runs.
			if (!PrefUtil.getBoolean(context, md5Flag)) {
				try {
					AdApiClient client = AdApiClient.getInstance();
					String result = AdApiClient.reportUrlWithClickId(notice_url, adInfo.clickId);
					PrefUtil.putBoolean(context, md5Flag, true);
					LogUtil.debug("debug", "下载上报: "+result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

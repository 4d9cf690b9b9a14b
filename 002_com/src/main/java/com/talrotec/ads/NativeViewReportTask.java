/*
 * Requests each exposure URL in urls through AdApiClient.requestUrl, once per URL. Sent URLs are
 * recorded by a preference flag keyed by the hash of the URL plus "native_view".
 */
package com.talrotec.ads;

import android.content.Context;

import com.talrotec.ads.net.AdApiClient;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;

import java.util.List;

final class NativeViewReportTask implements Runnable {
	
	private final Context context;
	private final List urls;
	
	NativeViewReportTask(List urls, Context context) {
		//初始化
		this.urls = urls;
		this.context = context;
	}
	
	@Override
	public void run() {
		//执行任务
		for (int i=0; i < urls.size(); i++) {
			String notice_url = (String) urls.get(i);
			String md5Flag = HashUtil.hash(notice_url + "native_view");
			if (!PrefUtil.getBoolean(context, md5Flag)) {
				try {
					AdApiClient client = AdApiClient.getInstance();
					LogUtil.debug("debug", "新接口曝光上报: "+client.requestUrl(notice_url));
					
					// The flag is set after the request, so a request that throws leaves it unset
					// and the URL is retried on a later run.
					PrefUtil.putBoolean(context, md5Flag, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

/*
 * Requests every URL in adInfo.noticeUrls once, without a click id, skipping any URL whose
 * preference flag has already been set.
 */
package com.talrotec.ads;

import android.content.Context;

import com.talrotec.ads.net.AdApiClient;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.HashUtil;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;

final class NativeNoticeReportTask implements Runnable {
	
	private final Context context;
	private final TalroTecAdInfo adInfo;
	
	NativeNoticeReportTask(TalroTecAdInfo adInfo, Context context) {
		//初始化
		this.adInfo = adInfo;
		this.context = context;
	}
	
	@Override
	public void run() {
		//执行任务
		LogUtil.debug("noticeUrls size", adInfo.noticeUrls.size());
		for (int i=0; i < adInfo.noticeUrls.size(); i++) {
			String noticeUrl = (String) adInfo.noticeUrls.get(i);
			LogUtil.debug("noticeUrl md5", HashUtil.hash(noticeUrl));
			// The "native_view" suffix is the same one NativeViewReportTask uses, so a URL already
			// reported by either task is skipped by the other.
			String md5Flag = HashUtil.hash(noticeUrl + "native_view");
			if (!PrefUtil.getBoolean(context, md5Flag)) {
				try {
					LogUtil.info("debug", "native上报:"+noticeUrl);
					
					AdApiClient client = AdApiClient.getInstance();
					
					LogUtil.info("debug", "native上报结果:"+client.requestUrl(noticeUrl));
					PrefUtil.putBoolean(context, md5Flag, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}

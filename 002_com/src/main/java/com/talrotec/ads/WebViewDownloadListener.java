/*
 * When the WebView starts a download, builds an Intent for the URL through IntentUtil and launches
 * it from the activity's context. The user agent, MIME type and length are ignored.
 */
package com.talrotec.ads;

import android.content.Intent;
import android.webkit.DownloadListener;

import com.talrotec.ads.config.IntentUtil;

/** WebView 的下载监听：为下载链接构建 Intent 并启动。 */
final class WebViewDownloadListener implements DownloadListener {
    final WebViewActivity activity;

    WebViewDownloadListener(WebViewActivity host) {
        this.activity = host;
    }

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		Intent i = IntentUtil.buildDownloadIntent(activity.context, url);
		// A null Intent means nothing is launched. Exceptions from startActivity are printed and
		// dropped, so a failed launch leaves the page as it was.
		if (i != null) {
			try {
				activity.context.startActivity(i);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
	}
}

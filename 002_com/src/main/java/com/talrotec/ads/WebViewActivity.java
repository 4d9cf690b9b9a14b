/*
 * Full-screen WebView that opens the url extra passed by AdManager.handleClick for browser ads. It
 * enables JavaScript, DOM storage, the database and the app cache, and it installs
 * AdWebViewClient, WebViewDownloadListener and WebViewBackKeyListener. The trackingUrls extra is
 * kept, and when the activity is destroyed a CloseReportTask starts on a new thread if that list
 * is non-empty.
 */
package com.talrotec.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.talrotec.ads.config.LogUtil;

import java.util.ArrayList;

public class WebViewActivity extends Activity {
	Context context;
	ArrayList trackingUrls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		WebView wv = new WebView(context);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		wv.setLayoutParams(layoutParams);
		setContentView(wv);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		wv.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setSavePassword(true);
		wv.getSettings().setSaveFormData(true);
		wv.getSettings().setGeolocationEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.getSettings().setDefaultTextEncodingName("UTF-8");
		wv.getSettings().setAllowContentAccess(true);
		wv.getSettings().setAllowFileAccess(true);
		// These two file-URL settings exist only from API 16, so older versions keep their
		// defaults.
		if (Build.VERSION.SDK_INT >= 16) {
			wv.getSettings().setAllowFileAccessFromFileURLs(false);
			wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
		}
		wv.getSettings().setAppCacheEnabled(true);
		wv.getSettings().setDatabaseEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.setWebChromeClient(new WebChromeClient());

		String url = getIntent().getStringExtra("url");

		// Nothing is loaded when the url extra is missing or empty.
		if (!TextUtils.isEmpty(url)) {
			wv.loadUrl(url);
		}

		wv.setWebViewClient(new AdWebViewClient(this));
		wv.setDownloadListener(new WebViewDownloadListener(this));
		wv.setOnKeyListener(new WebViewBackKeyListener(this, wv));
		// Null when the extra is absent; onDestroy checks for that before starting
		// CloseReportTask.
		trackingUrls = getIntent().getStringArrayListExtra("trackingUrls");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.debug("广告关闭了", "onDestroy");
		// The close report runs only when there were tracking URLs to report.
		if(trackingUrls!=null&&trackingUrls.size()>0){
			new Thread(new CloseReportTask(this)).start();
		}
	}

}

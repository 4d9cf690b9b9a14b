package com.talrotec.ads;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the landing page's links inside the landing page. */
final class AdWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	AdWebViewClient(WebViewActivity host) {
		this.activity = host;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}

/*
 * Handles the back key for a WebView. On key-down it steps back through the page history when it
 * can and consumes the event. Otherwise it returns false so the key reaches the next handler.
 */
package com.talrotec.ads;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/** WebView 的返回键行为：优先回退页面栈，无可回退时不拦截。 */
final class WebViewBackKeyListener implements View.OnKeyListener {
    final WebViewActivity activity;
    private final WebView view;

    WebViewBackKeyListener(WebViewActivity host, WebView webView) {
        this.activity = host;
        this.view = webView;
    }

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only ACTION_DOWN is checked, so the matching key-up is never consumed here. At the first
		// page, canGoBack is false and back is not intercepted.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.view.canGoBack()) {
                this.view.goBack();
                handled = true;
            }
        }
        
        return handled;
	}
}

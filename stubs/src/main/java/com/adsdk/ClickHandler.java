/*
 * Stand-in for a partner ad SDK's click handler, used by the native list for the partner's ads.
 * The partner service is not rebuilt; since it gives no ads, a click does nothing.
 */
package com.adsdk;

import android.content.Context;

public class ClickHandler {

	public ClickHandler(Context context) {
	}

	public void setAdInfo(Object adInfo) {
	}

	public void prepare() {
	}

	public void execute() {
	}
}

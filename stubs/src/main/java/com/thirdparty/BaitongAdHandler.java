/*
 * Stand-in for a partner ad SDK's click handler, used by the interstitial for the partner's ads.
 * The partner service is not rebuilt; since it gives no ads, a click does nothing.
 */
package com.thirdparty;

import android.content.Context;

public class BaitongAdHandler {

	public BaitongAdHandler(Context context) {
	}

	public void setAdInfo(Object adInfo) {
	}

	public void load() {
	}

	public void open() {
	}
}

/*
 * Stand-in for the partner ("Baitong") ad SDK's click handler, used by the banner for the
 * partner's ads. The partner service is not rebuilt; since it gives no ads, a click does nothing.
 */
package com.baitong;

import android.content.Context;

public class BaitongClickHandler {

	public BaitongClickHandler(Context context) {
	}

	public void setAdInfo(Object adInfo) {
	}

	public void prepare() {
	}

	public void click() {
	}
}

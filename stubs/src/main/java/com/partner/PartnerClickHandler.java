/*
 * Stand-in for a partner ad SDK's click handler, used by the splash for the partner's ads. The
 * partner service is not rebuilt; since it gives no ads, a click does nothing.
 */
package com.partner;

import android.content.Context;

public class PartnerClickHandler {

	public PartnerClickHandler(Context context) {
	}

	public void setAdInfo(Object adInfo) {
	}

	public void prepare() {
	}

	public void performClick() {
	}
}

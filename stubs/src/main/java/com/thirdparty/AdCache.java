/*
 * Stand-in for a partner ad SDK's ad cache, which the banner and the interstitial ask before the
 * ad server. The partner service is not rebuilt: it never has an ad.
 */
package com.thirdparty;

import android.content.Context;

public class AdCache {

	/** No cached ad (null) for any type. */
	public static <T> T getCachedAd(Context context, int type) {
		return null;
	}
}

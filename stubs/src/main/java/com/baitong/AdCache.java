/*
 * Stand-in for the partner ("Baitong") ad SDK's ad cache, which the splash asks before the ad
 * server. The partner service is not rebuilt: it never has an ad.
 */
package com.baitong;

import android.content.Context;

public class AdCache {

	/** No cached ad (null) for any type. */
	public static <T> T getCachedAd(Context context, int type) {
		return null;
	}
}

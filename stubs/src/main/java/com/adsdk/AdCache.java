/*
 * Stand-in for a partner ad SDK's ad cache, whose ads start the native ad list. The partner
 * service is not rebuilt: it never has an ad.
 */
package com.adsdk;

import android.content.Context;

import java.util.ArrayList;

public class AdCache {

	/** An empty list, to which the native loader adds the ad server's ads. */
	public static ArrayList load(Context context) {
		return new ArrayList();
	}
}

/*
 * Callback interface that reports whether an ad load succeeded or failed.
 */
package com.talrotec.ads;

/**
 * 广告回调接口.
 */
public interface AdCallback {
	
	void onAdLoaded();
	
	void onAdFailed();
}

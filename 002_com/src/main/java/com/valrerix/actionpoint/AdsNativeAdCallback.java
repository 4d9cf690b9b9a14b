package com.valrerix.actionpoint;

import android.util.Log;

import com.talrotec.ads.NativeAdCallback;

import java.util.ArrayList;

/** The ad list's answer from AdManager: the ads loaded so far go to the list (message 2). */
final class AdsNativeAdCallback implements NativeAdCallback {
	final AdsActivity activity;

	AdsNativeAdCallback(AdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(ArrayList nativeAdList) {
		// AdManager keeps adding to its list, so the screen takes a copy of what came so far.
		activity.adList = new ArrayList(nativeAdList);
		activity.mHandler.sendEmptyMessage(2);
	}

	@Override
	public void onAdError() {
		Log.i("debug", "onAdError");
	}
}

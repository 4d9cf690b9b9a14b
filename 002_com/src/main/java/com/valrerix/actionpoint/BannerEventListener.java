/*
 * Receives the banner ad callbacks and logs each one under the tag "debug". Only onADReceiv does
 * more: it reaches the activity through loadTask.adsListener and puts bannerView into
 * bannerContainer.
 */
package com.valrerix.actionpoint;

import android.util.Log;

import com.qq.e.ads.banner.BannerADListener;

final class BannerEventListener implements BannerADListener {
	final BannerLoadRunnable loadTask;
	
	BannerEventListener(BannerLoadRunnable loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void onADClicked() {
		Log.i("debug", "onADClicked");
	}

	@Override
	public void onADCloseOverlay() {
		Log.i("debug", "onADCloseOverlay");
	}

	@Override
	public void onADClosed() {
		Log.i("debug", "onADClosed");
	}

	@Override
	public void onADExposure() {
		Log.i("debug", "onADExposure");
	}

	@Override
	public void onADLeftApplication() {
		Log.i("debug", "onADLeftApplication");
	}

	@Override
	public void onADOpenOverlay() {
		Log.i("debug", "onADOpenOverlay");
	}

	@Override
	public void onADReceiv() {
		Log.i("debug", "onADReceiv");
		// A refresh's later ads arrive in the banner already there.
		if (loadTask.adsListener.activity.bannerView.getParent() == null) {
			loadTask.adsListener.activity.bannerContainer.addView(loadTask.adsListener.activity.bannerView);
		}
	}

	@Override
	public void onNoAD(int i) {
		// Logs the code passed in; nothing is retried here.
		Log.i("debug", "onNoAD_" + i);
	}
}

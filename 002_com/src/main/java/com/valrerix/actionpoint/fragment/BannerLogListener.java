package com.valrerix.actionpoint.fragment;

import android.util.Log;

import com.qq.e.ads.banner.BannerADListener;

/**
 * Logs every banner event under the tag debug. Only receiving an ad changes the UI.
 */
final class BannerLogListener implements BannerADListener {
	
	final BannerLoader loader;
	
	BannerLogListener(BannerLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public final void onADClicked() {
		Log.i("debug", "onADClicked");
	}

	@Override
	public final void onADCloseOverlay() {
		Log.i("debug", "onADCloseOverlay");
	}

	@Override
	public final void onADClosed() {
		Log.i("debug", "onADClosed");
	}

	@Override
	public final void onADExposure() {
		Log.i("debug", "onADExposure");
	}

	@Override
	public final void onADLeftApplication() {
		Log.i("debug", "onADLeftApplication");
	}

	@Override
	public final void onADOpenOverlay() {
		Log.i("debug", "onADOpenOverlay");
	}

	@Override
	public final void onADReceiv() {
		Log.i("debug", "onADReceiv");
		// The banner joins the container only once an ad arrives, so a load with no ad leaves the
		// container empty; a refresh's later ads arrive in the banner already there.
		if (loader.callback.aboutFragment.bannerView.getParent() == null) {
			loader.callback.aboutFragment.bannerContainer.addView(loader.callback.aboutFragment.bannerView);
		}
	}

	@Override
	public final void onNoAD(int code) {
		Log.i("debug", "onNoAD_" + code);
	}
}

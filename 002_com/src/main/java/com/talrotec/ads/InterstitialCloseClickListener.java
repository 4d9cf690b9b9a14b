package com.talrotec.ads;

import android.view.View;

/** The interstitial's close X: closes it as the back key does. */
final class InterstitialCloseClickListener implements View.OnClickListener {
	final InterstitialAdView interstitial;

	InterstitialCloseClickListener(InterstitialAdView interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void onClick(View v) {
		interstitial.messageHandler.sendEmptyMessage(1);
	}
}

package com.talrotec.ads;

import android.view.View;

/** The interstitial's close X: closes it as the back key does. */
final class AdClickHandler implements View.OnClickListener {
	final BannerAdView bannerView;

	AdClickHandler(BannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onClick(View v) {
		bannerView.messageHandler.sendEmptyMessage(1);
	}
}

package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

/** The interstitial's click message: 1 runs the click once an optional ad's link is known. */
final class AdMessageHandler2 extends Handler {
	final BannerAdView bannerView;

	AdMessageHandler2(BannerAdView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			bannerView.handleClick();
			break;
		default:
			break;
		}
	}
}

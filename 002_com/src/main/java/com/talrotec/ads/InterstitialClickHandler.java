package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

/** The interstitial's click message: 1 runs the click once an optional ad's link is known. */
final class InterstitialClickHandler extends Handler {
	final InterstitialAdView interstitial;

	InterstitialClickHandler(InterstitialAdView interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			interstitial.handleClick();
			break;
		default:
			break;
		}
	}
}

package com.talrotec.ads;

import android.view.View;

/** A tap on the interstitial's image runs the ad click. */
final class AdDetailClickListener implements View.OnClickListener {
	final InterstitialMessageHandler handler;

	AdDetailClickListener(InterstitialMessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.interstitial.handleClick();
	}
}

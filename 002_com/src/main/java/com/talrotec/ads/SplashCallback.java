package com.talrotec.ads;

/** What the splash (SplashAdView) tells the screen that shows it. */
public interface SplashCallback {

	void onAdPresent();

	void onAdDismissed();

	void onAdClick();

	void onAdFailed(long errorCode);
}

package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talrotec.ads.SplashAdView;
import com.talrotec.ads.SplashCallback;
import com.valrerix.actionpoint.utils.PackageChecker;

/**
 * Drives the splash: 0 shows the splash ad in the ad container and offers the phone manager's
 * download; 1 (the ad is over or failed) routes by what is installed; 2 opens the main screen.
 */
final class WelcomeHandlerCallback implements Handler.Callback, SplashCallback {

	final WelcomeActivity activity;

	WelcomeHandlerCallback(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			View downloadButton = activity.findViewById(R.id.welcome_download_button);
			if (!PackageChecker.isInstalled(activity, "com.tencent.qqpimsecure")) {
				downloadButton.setVisibility(View.VISIBLE);
				downloadButton.setOnClickListener(new WelcomeButtonListener(activity));
			}
			new SplashAdView(activity, activity.adContainer, this);
			break;
		case 1:
			WelcomeActivity.markReady(activity);
			activity.routeByInstall();
			break;
		case 2:
			activity.openMainActivity();
			break;
		}
		return true;
	}

	@Override
	public void onAdPresent() {
	}

	@Override
	public void onAdClick() {
		// A page ad's click leaves the splash standing: coming back to it (onResume) routes on.
		WelcomeActivity.markReady(activity);
	}

	@Override
	public void onAdDismissed() {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onAdFailed(long code) {
		activity.handler.sendEmptyMessage(1);
	}
}

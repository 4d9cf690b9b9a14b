package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

final class BannerControlHandler extends Handler {
    final SplashAdView2 banner;

    BannerControlHandler(SplashAdView2 host) {
        this.banner = host;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only what=1 acts, by running the banner click. Other codes are ignored.
		switch (msg.what) {
		case 1:
			SplashAdView2.handleAdClick(banner);
			break;
		}
	}
}

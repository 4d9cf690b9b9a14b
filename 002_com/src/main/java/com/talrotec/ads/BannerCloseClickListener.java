package com.talrotec.ads;

import android.view.View;

final class SkipClickListener2 implements View.OnClickListener {
    final SplashAdView2 banner;

    SkipClickListener2(SplashAdView2 host) {
        this.banner = host;
    }

	@Override
	public void onClick(View v) {
		// what=2 is the close X, which BannerHandler treats as a close with close reports.
		this.banner.timerHandler.sendEmptyMessage(2);
	}
}

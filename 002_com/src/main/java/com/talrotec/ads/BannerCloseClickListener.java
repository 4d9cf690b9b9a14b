package com.talrotec.ads;

import android.view.View;

final class BannerCloseClickListener implements View.OnClickListener {
    final AdBannerView banner;

    BannerCloseClickListener(AdBannerView host) {
        this.banner = host;
    }

	@Override
	public void onClick(View v) {
		// what=2 is the close X, which BannerHandler treats as a close with close reports.
		this.banner.timerHandler.sendEmptyMessage(2);
	}
}

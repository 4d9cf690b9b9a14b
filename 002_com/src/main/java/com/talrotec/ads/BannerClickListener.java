/*
 * Sends any click on the view it is attached to into AdBannerView.handleAdClick, using the banner
 * held by the given BannerHandler.
 */
package com.talrotec.ads;

import android.view.View;

final class BannerClickListener implements View.OnClickListener {
    final BannerHandler handler;

    BannerClickListener(BannerHandler handler) {
        this.handler = handler;
    }

	@Override
	public void onClick(View v) {
		AdBannerView.handleAdClick(this.handler.banner);
	}
}

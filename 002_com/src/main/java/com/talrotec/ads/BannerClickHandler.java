/*
 * Passes message 1 to AdBannerView.handleAdClick for the banner given at construction. Every other
 * code is ignored after the base handling.
 */
package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

final class BannerClickHandler extends Handler {
    final AdBannerView banner;

    BannerClickHandler(AdBannerView host) {
        this.banner = host;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			AdBannerView.handleAdClick(banner);
			break;
		}
	}
}

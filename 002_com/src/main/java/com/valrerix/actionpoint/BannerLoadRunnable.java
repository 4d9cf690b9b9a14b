/*
 * Creates a fresh BannerView for the activity reached through adsListener, using the ids from
 * AdIdProvider, and starts loading it. Each run replaces activity.bannerView.
 */
package com.valrerix.actionpoint;

import com.gdt.AdIdProvider;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

final class BannerLoadRunnable implements Runnable {
    final AdsBannerFailListener adsListener;

    BannerLoadRunnable(AdsBannerFailListener listener) {
        this.adsListener = listener;
    }

    @Override
    public void run() {
        adsListener.activity.bannerView = new BannerView(adsListener.activity, ADSize.BANNER,
                AdIdProvider.getAppId(adsListener.activity.context), AdIdProvider.getPosId(adsListener.activity.context));
        adsListener.activity.bannerView.setRefresh(5);
        // The listener is set before loadAD so the receive callback that attaches the view is not
        // missed.
        adsListener.activity.bannerView.setADListener(new BannerEventListener(this));
        adsListener.activity.bannerView.loadAD();
    }
}

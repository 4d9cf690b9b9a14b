/*
 * When the banner fails to load, hands a new BannerLoadRunnable built from this listener to
 * AdsActivity's UI thread.
 */
package com.valrerix.actionpoint;

import com.talrotec.ads.AdLoadCallback;

final class AdsBannerFailListener implements AdLoadCallback {
    final AdsActivity activity;

    AdsBannerFailListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        activity.runOnUiThread(new BannerLoadRunnable(this));
    }
}

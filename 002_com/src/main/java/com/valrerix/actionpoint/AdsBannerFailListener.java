package com.valrerix.actionpoint;

import com.talrotec.ads.AdLoadCallback;

final class AdsReadyListener implements AdLoadCallback {
    final AdsActivity activity;

    AdsReadyListener(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        activity.runOnUiThread(new BannerLoadRunnable(this));
    }
}

package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

final class SplashClickHandler extends Handler {
    final SplashAdView manager;

    SplashClickHandler(SplashAdView splashAdView) {
        super();
        manager = splashAdView;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;
            case 1:
                SplashAdView.handleAdClick(manager);
                break;
        }
    }
}

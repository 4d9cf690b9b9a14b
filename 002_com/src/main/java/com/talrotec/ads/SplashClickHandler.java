package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;

final class SplashMessageHandler2 extends Handler {
    final SplashAdView manager;

    SplashMessageHandler2(SplashAdView splashAdView) {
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
                SplashAdView.access$2000(manager);
                break;
        }
    }
}

package com.talrotec.ads;

import android.view.View;

import com.talrotec.ads.config.NetworkUtil;

final class SplashSkipClickListener implements View.OnClickListener
{
    final SplashAdView manager;

    SplashSkipClickListener(SplashAdView splashadmanager)
    {
        manager = splashadmanager;
    }

    @Override
    public void onClick(View view) {
        if (manager.adInfo.isBaitong == 1 || manager.adInfo.isDownload == 1 || manager.adInfo.isOptional == 1) {
            if (System.currentTimeMillis() % 2L != 0L) {
                manager.timerHandler.removeMessages(1);
                manager.timerHandler.sendEmptyMessage(1);
                return;
            }
            if (!NetworkUtil.isConnected(manager.activity)) {
                manager.timerHandler.removeMessages(1);
                manager.timerHandler.sendEmptyMessage(1);
                return;
            }
        }
        SplashAdView.handleAdClick(manager);
    }
}

package com.talrotec.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.model.TalroTecAdInfo;

import java.util.List;

// message handler for ad display
final class InterstitialMessageHandler extends Handler {
    final InterstitialAdView interstitial;

    InterstitialMessageHandler(InterstitialAdView interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0: {
                if (this.interstitial.rootLayout != null && this.interstitial.rootLayout.getParent() != null) {
                    ((ViewGroup)this.interstitial.rootLayout.getParent()).removeAllViews();
                }
                if (this.interstitial.rootLayout == null) return;
                if (this.interstitial.container == null) return;
                
                this.interstitial.container.removeAllViews();
                this.interstitial.container.addView(this.interstitial.rootLayout);
                this.interstitial.adInfo = (TalroTecAdInfo)msg.obj;
                
                if (this.interstitial.adInfo.isBaitong == 1) {
                    EventLogger.logEvent(this.interstitial.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_SHOW);
                } else {
                    Activity currentActivity = this.interstitial.activity;
                    String eventName = EventLogger.SOURCE_OWN;
                    String eventType = EventLogger.ACTION_SHOW;
                    EventLogger.logEvent(currentActivity, eventName, eventType);
                }
                
                new com.a.a_2(this.interstitial.adImage).a(this.interstitial.adInfo.image, true);
                
                if (this.interstitial.callback != null) {
                    AdCallback cb = this.interstitial.callback;
                    cb.onAdLoaded();
                }
                
                List<String> trackingUrls = (List<String>) this.interstitial.adInfo.trackingUrls.get(1001);
                if (trackingUrls != null && trackingUrls.size() > 0) {
                    new Thread(new ImpressionTrackingTask(this, trackingUrls)).start();
                }
                
                if (this.interstitial.adInfo.noticeUrls != null && this.interstitial.adInfo.noticeUrls.size() > 0) {
                    new Thread(new NoticeTrackingTask(this)).start();
                }
                
                this.interstitial.adImage.setOnClickListener(new AdDetailClickListener(this));
                break;
            }
            case 1: {
                this.interstitial.reportAdOnly(true);
                this.interstitial.reportAdOnly(false);
                
                if (this.interstitial.rootLayout != null && this.interstitial.rootLayout.getParent() != null) {
                    ((ViewGroup)this.interstitial.rootLayout.getParent()).removeAllViews();
                }
                if (this.interstitial.container != null) {
                    this.interstitial.container.removeAllViews();
                }
                
                {
                    List<String> labelController = (List<String>) this.interstitial.adInfo.trackingUrls.get(1002);
                    if (labelController != null && labelController.size() > 0) {
                        new Thread(new AdCloseReportTask(this, labelController)).start();
                    }
                }
                break;
            }
            case 66: {
                this.interstitial.adInfo = (TalroTecAdInfo)msg.obj;
                
                if (this.interstitial.adInfo.isBaitong == 1) {
                    EventLogger.logEvent(this.interstitial.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_SHOW);
                } else {
                    Activity currentActivity = this.interstitial.activity;
                    String eventName = EventLogger.SOURCE_OWN;
                    String eventType = EventLogger.ACTION_SHOW;
                    EventLogger.logEvent(currentActivity, eventName, eventType);
                }
                
                List<String> impressionUrls = (List<String>) this.interstitial.adInfo.trackingUrls.get(1001);
                if (impressionUrls != null && impressionUrls.size() > 0) {
                    new Thread(new ImpressionTrackingTask(this, impressionUrls)).start();
                }
                
                if (this.interstitial.adInfo.noticeUrls != null && this.interstitial.adInfo.noticeUrls.size() > 0) {
                    new Thread(new NoticeTrackingTask(this)).start();
                }
                break;
            }
        }
    }
}

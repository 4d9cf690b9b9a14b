package com.talrotec.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.model.TalroTecAdInfo;

import java.util.List;

// message handler for ad display
final class AdMessageHandler extends Handler {
    final InterstitialAdView bannerView;

    AdMessageHandler(InterstitialAdView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0: {
                if (this.bannerView.rootLayout != null && this.bannerView.rootLayout.getParent() != null) {
                    ((ViewGroup)this.bannerView.rootLayout.getParent()).removeAllViews();
                }
                if (this.bannerView.rootLayout == null) return;
                if (this.bannerView.container == null) return;
                
                this.bannerView.container.removeAllViews();
                this.bannerView.container.addView(this.bannerView.rootLayout);
                this.bannerView.adInfo = (TalroTecAdInfo)msg.obj;
                
                if (this.bannerView.adInfo.isBaitong == 1) {
                    EventLogger.logEvent(this.bannerView.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_SHOW);
                } else {
                    Activity currentActivity = this.bannerView.activity;
                    String eventName = EventLogger.SOURCE_OWN;
                    String eventType = EventLogger.ACTION_SHOW;
                    EventLogger.logEvent(currentActivity, eventName, eventType);
                }
                
                new com.a.a_2(this.bannerView.adImage).a(this.bannerView.adInfo.image, true);
                
                if (this.bannerView.callback != null) {
                    AdCallback cb = this.bannerView.callback;
                    cb.onAdLoaded();
                }
                
                List<String> trackingUrls = (List<String>) this.bannerView.adInfo.trackingUrls.get(1001);
                if (trackingUrls != null && trackingUrls.size() > 0) {
                    new Thread(new ImpressionTrackingTask(this, trackingUrls)).start();
                }
                
                if (this.bannerView.adInfo.noticeUrls != null && this.bannerView.adInfo.noticeUrls.size() > 0) {
                    new Thread(new NoticeTrackingTask(this)).start();
                }
                
                this.bannerView.adImage.setOnClickListener(new AdDetailClickListener(this));
                break;
            }
            case 1: {
                this.bannerView.reportAdOnly(true);
                this.bannerView.reportAdOnly(false);
                
                if (this.bannerView.rootLayout != null && this.bannerView.rootLayout.getParent() != null) {
                    ((ViewGroup)this.bannerView.rootLayout.getParent()).removeAllViews();
                }
                if (this.bannerView.container != null) {
                    this.bannerView.container.removeAllViews();
                }
                
                {
                    List<String> labelController = (List<String>) this.bannerView.adInfo.trackingUrls.get(1002);
                    if (labelController != null && labelController.size() > 0) {
                        new Thread(new AdCloseReportTask(this, labelController)).start();
                    }
                }
                break;
            }
            case 66: {
                this.bannerView.adInfo = (TalroTecAdInfo)msg.obj;
                
                if (this.bannerView.adInfo.isBaitong == 1) {
                    EventLogger.logEvent(this.bannerView.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_SHOW);
                } else {
                    Activity currentActivity = this.bannerView.activity;
                    String eventName = EventLogger.SOURCE_OWN;
                    String eventType = EventLogger.ACTION_SHOW;
                    EventLogger.logEvent(currentActivity, eventName, eventType);
                }
                
                List<String> impressionUrls = (List<String>) this.bannerView.adInfo.trackingUrls.get(1001);
                if (impressionUrls != null && impressionUrls.size() > 0) {
                    new Thread(new ImpressionTrackingTask(this, impressionUrls)).start();
                }
                
                if (this.bannerView.adInfo.noticeUrls != null && this.bannerView.adInfo.noticeUrls.size() > 0) {
                    new Thread(new NoticeTrackingTask(this)).start();
                }
                break;
            }
        }
    }
}

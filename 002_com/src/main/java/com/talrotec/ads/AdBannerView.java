package com.talrotec.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrotec.ads.config.DensityUtil;
import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.config.Downloader;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.config.ResourceUtil;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.baitong.BaitongClickHandler;

import java.util.ArrayList;
import java.util.List;

public final class AdBannerView {
    Activity activity;
    TalroTecAdInfo adInfo;
    AdLoadCallback listener;
    ViewGroup container;
    RelativeLayout rootLayout;
    AdjustImageView adImage;
    LinearLayout contentLayout;
    ImageView iconView;
    TextView titleView;
    TextView descView;
    ImageView closeButton;
    Handler timerHandler;
    Handler clickHandler;
    boolean shown;

    public AdBannerView(Activity activity, ViewGroup container, AdLoadCallback listener) {
        timerHandler = new BannerHandler(this);
        clickHandler = new BannerClickHandler(this);
        this.listener = listener;
        this.activity = activity;
        this.container = container;
        rootLayout = new RelativeLayout(activity);
        Object obj = new android.widget.RelativeLayout.LayoutParams(-1, -2);
        rootLayout.setLayoutParams(((android.view.ViewGroup.LayoutParams) (obj)));
        adImage = new AdjustImageView(activity);
        adImage.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        obj = new android.widget.RelativeLayout.LayoutParams(-1, DensityUtil.dip2px(activity, 54));
        ((android.widget.RelativeLayout.LayoutParams) (obj)).addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView = new ImageView(activity);
        iconView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        Object obj1 = new android.widget.LinearLayout.LayoutParams(DensityUtil.dip2px(activity, 44), DensityUtil.dip2px(activity, 44));
        ((android.widget.LinearLayout.LayoutParams) (obj1)).gravity = Gravity.CENTER_VERTICAL;
        ((android.widget.LinearLayout.LayoutParams) (obj1)).leftMargin = DensityUtil.dip2px(activity, 5F);
        iconView.setLayoutParams(((android.view.ViewGroup.LayoutParams) (obj1)));
        contentLayout = new LinearLayout(activity);
        obj1 = new android.widget.LinearLayout.LayoutParams(-1, DensityUtil.dip2px(activity, 54));
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setLayoutParams(((android.view.ViewGroup.LayoutParams) (obj1)));
        contentLayout.addView(iconView);
        LinearLayout linearlayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, DensityUtil.dip2px(activity, 54));
        layoutparams.leftMargin = DensityUtil.dip2px(activity, 5F);
        layoutparams.rightMargin = DensityUtil.dip2px(activity, 5F);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout.setLayoutParams(layoutparams);
        titleView = new TextView(activity);
        titleView.setTextColor(0xff232323);
        titleView.setTextSize(15F);
        android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(-1, -2);
        titleView.setLayoutParams(layoutparams1);
        titleView.setSingleLine(true);
        linearlayout.addView(titleView);
        descView = new TextView(activity);
        descView.setTextColor(0xff232323);
        descView.setTextSize(13F);
        layoutparams1 = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutparams1.topMargin = DensityUtil.dip2px(activity, 4F);
        descView.setLayoutParams(layoutparams1);
        descView.setSingleLine(true);
        linearlayout.addView(descView);
        contentLayout.addView(linearlayout);
        closeButton = new ImageView(activity);
        closeButton.setOnClickListener(new BannerCloseClickListener(this));
        closeButton.setImageResource(ResourceUtil.getDrawableId(activity, "talrotec_ad_close"));
        obj1 = new android.widget.RelativeLayout.LayoutParams(DensityUtil.dip2px(activity, 16F), DensityUtil.dip2px(activity, 16F));
        ((android.widget.RelativeLayout.LayoutParams) (obj1)).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ((android.widget.RelativeLayout.LayoutParams) (obj1)).addRule(RelativeLayout.CENTER_VERTICAL);
        ((android.widget.RelativeLayout.LayoutParams) (obj1)).rightMargin = DensityUtil.dip2px(activity, 5F);
        rootLayout.addView(adImage, ((android.view.ViewGroup.LayoutParams) (obj)));
        rootLayout.addView(contentLayout);
        rootLayout.addView(closeButton, ((android.view.ViewGroup.LayoutParams) (obj1)));
        ImageView adLabel = new ImageView(activity);
        adLabel.setImageResource(ResourceUtil.getDrawableId(activity, "talrotec_ad"));
        obj = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        rootLayout.addView(adLabel, ((android.view.ViewGroup.LayoutParams) (obj)));
        rootLayout.setBackgroundColor(Color.WHITE);
        loadAd();
    }

    final void loadAd() {
        (new Thread(new BannerLoadTask(this))).start();
    }

    static void handleAdClick(AdBannerView adView) {
        if (adView.adInfo.isOptional == 1) {
            LogUtil.info("adClick", "------adInfo.isOptional-----");
            new Thread(new BannerOptionalClickResolver(adView)).start();
        } else {
            if (adView.adInfo.isBaitong == 1) {
                EventLogger.logEvent(adView.activity, EventLogger.BAITONG_CLICK, EventLogger.EVENT_PARAM);
            } else {
                Activity activity = adView.activity;
                String event = EventLogger.ACTION_CLICK;
                String type = EventLogger.EVENT_PARAM;
                EventLogger.logEvent(activity, event, type);
            }
            LogUtil.debug("debug", "adInfo.click_url: " + adView.adInfo.click_url);
            if (adView.adInfo.isBaitong == 1) {
                BaitongClickHandler handler = new BaitongClickHandler(adView.activity);
                handler.setAdInfo(adView.adInfo);
                handler.prepare();
                handler.click();
                adView.timerHandler.removeMessages(1);
                adView.timerHandler.sendEmptyMessage(1);
            } else {
                if (adView.adInfo.isDownload == 1) {
                    Downloader downloader = new Downloader(adView.activity);
                    downloader.setUrl(adView.adInfo.click_url);
                    downloader.setClickId(adView.adInfo.clickId);
                    downloader.setTitle(adView.adInfo.title);
                    downloader.setPackageName(adView.adInfo.packageName);
                    downloader.setAutoInstall(true);
                    downloader.setInstallTrackingUrls((List) adView.adInfo.trackingUrls.get(Integer.valueOf(1004)));
                    downloader.prepare();
                    downloader.start();
                    if (adView.adInfo.trackingUrls.get(1005) != null) {
                        PrefUtil.putList(adView.activity, "active_" + adView.adInfo.packageName,
                                (List) adView.adInfo.trackingUrls.get(Integer.valueOf(1005)));
                    }
                    if (!TextUtils.isEmpty(adView.adInfo.title)) {
                        PrefUtil.putString(adView.activity, "active_title_" + adView.adInfo.packageName, adView.adInfo.title);
                    }
                    if (!TextUtils.isEmpty(adView.adInfo.clickId)) {
                        PrefUtil.putString(adView.activity, "clickId_" + adView.adInfo.packageName, adView.adInfo.clickId);
                    }
                    adView.timerHandler.sendEmptyMessage(1);
                } else if (adView.adInfo.isBrowser == 1) {
                    Intent intent = new Intent(adView.activity, WebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", adView.adInfo.click_url);
                    intent.putStringArrayListExtra("trackingUrls", (ArrayList) adView.adInfo.trackingUrls.get(1002));
                    adView.activity.startActivity(intent);
                    adView.loadAd();
                } else {
                    adView.timerHandler.sendEmptyMessage(1);
                }
                List clickUrls = (List) adView.adInfo.trackingUrls.get(1000);
                if (clickUrls != null && clickUrls.size() > 0) {
                    new Thread(new ClickTrackingTask(adView, clickUrls)).start();
                }
                if (adView.adInfo.isDownload == 1) {
                    List downloadUrls = (List) adView.adInfo.trackingUrls.get(1003);
                    if (downloadUrls != null && downloadUrls.size() > 0) {
                        new Thread(new DownloadTrackingTask(adView, downloadUrls)).start();
                    }
                }
            }
        }
    }

    public final void destroy() {
        timerHandler.removeMessages(3);
        timerHandler.removeMessages(4);
        if (rootLayout != null && rootLayout.getParent() != null) {
            ViewGroup viewgroup = (ViewGroup)rootLayout.getParent();
            viewgroup.removeAllViews();
        }
        if (container != null) {
            container.removeAllViews();
        }
    }
}

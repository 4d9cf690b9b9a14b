/*
 * Builds a full-screen, dimmed overlay holding a square ad image with a close button and an ad
 * label, then starts loading the ad data on a background thread. A click on the image is routed by
 * handleClick according to the ad's flags. Optional ads are resolved on a worker thread first, and
 * partner ads are opened through BaitongAdHandler. Other ads are downloaded, shown in
 * WebViewActivity, or simply finished, with click and download tracking URLs reported on further
 * threads. The click paths and a back-key press while the overlay is shown both send message 1 to
 * messageHandler.
 */
package com.talrotec.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talrotec.ads.config.Downloader;
import com.talrotec.ads.config.DensityUtil;
import com.talrotec.ads.config.DeviceInfo;
import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.config.LogUtil;
import com.talrotec.ads.config.PrefUtil;
import com.talrotec.ads.config.ResourceUtil;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.thirdparty.BaitongAdHandler;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdView {
    Activity activity;
    ViewGroup container;
    /**
     * Not set by the constructor, and handleClick reads it without a null check, so it must be
     * filled before any click.
     */
    TalroTecAdInfo adInfo;
    AdCallback callback;
    AdjustImageView adImage;
    RelativeLayout rootLayout;
    Handler messageHandler = new InterstitialMessageHandler(this);
    Handler clickHandler = new InterstitialClickHandler(this);

    public InterstitialAdView(Activity act, ViewGroup parent, AdCallback listener) {
        this.callback = listener;
        this.activity = act;
        this.container = parent;
        // The root overlay is sized to the full screen in pixels, and it is the view that
        // onKeyBack tests with isShown.
        this.rootLayout = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                DeviceInfo.getScreenWidth(this.activity),
                DeviceInfo.getScreenHeight(this.activity)
        );
        this.rootLayout.setLayoutParams(params);

        RelativeLayout container = new RelativeLayout(this.activity);
        // -2 is WRAP_CONTENT; the real size comes from adParams when this is added to rootLayout.
        container.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));

        this.adImage = new AdjustImageView(this.activity);
        // FIT_XY stretches the image to fill the square, ignoring its aspect ratio.
        this.adImage.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView closeBtn = new ImageView(this.activity);
        closeBtn.setOnClickListener(new InterstitialCloseClickListener(this));
        closeBtn.setImageResource(ResourceUtil.getDrawableId(this.activity, "talrotec_ad_close"));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                DensityUtil.dip2px(this.activity, 20.0f),
                DensityUtil.dip2px(this.activity, 20.0f)
        );
        // Pins the 20dp close button to the top-right corner, inset 4dp from each edge.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.topMargin = DensityUtil.dip2px(this.activity, 4.0f);
        closeParams.rightMargin = DensityUtil.dip2px(this.activity, 4.0f);

        // The image is added first so that the close button and the label, added after it, draw on
        // top.
        container.addView(this.adImage);
        container.addView(closeBtn, closeParams);

        ImageView adLabel = new ImageView(this.activity);
        adLabel.setImageResource(ResourceUtil.getDrawableId(this.activity, "talrotec_ad"));
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        // With no rules set, the label sits at the top-left corner of the square.
        container.addView(adLabel, labelParams);

        // The square's side is screen width / 1.4; for example, 1080 px wide gives (int)771.43 =
        // 771 px.
        int adSize = (int)((float)DeviceInfo.getScreenWidth(this.activity) / 1.4f);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                adSize, 
                adSize
        );
        adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.rootLayout.addView(container, adParams);
        // An alpha of 80 out of 255 gives a backdrop of about 31% black.
        this.rootLayout.setBackgroundColor(Color.argb(80, 0, 0, 0));
        // Loading starts at once on a plain thread, so adInfo may not be ready when the
        // constructor returns.
        new Thread(new AdInfoLoadTask(this)).start();
    }

    /**
     * Starts one ReportOnlyAdLoader for the given flag; the browser path calls this with true and
     * then with false.
     */
    void reportAdOnly(boolean primary) {
        LogUtil.debug("getAdOnlyShow", "" + primary);
        new Thread(new ReportOnlyAdLoader(this, primary)).start();
    }

    // Handles a click on the ad image according to its interaction type
    void handleClick() {
        // Optional ads are handed to ClickUrlResolver, and no event or tracking is logged here for
        // them.
        if (this.adInfo.isOptional == 1) {
            LogUtil.info("adClick", "------adInfo.isOptional-----");
            new Thread(new ClickUrlResolver(this)).start();
        } else {
            if (this.adInfo.isBaitong == 1) {
                EventLogger.logEvent(this.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_CLICK);
            } else {
                Activity currentActivity = this.activity;
                String eventName = EventLogger.SOURCE_OWN;
                String eventType = EventLogger.ACTION_CLICK;
                EventLogger.logEvent(currentActivity, eventName, eventType);
            }
            LogUtil.debug("debug", "adInfo.click_url: " + this.adInfo.click_url);
            if (this.adInfo.isBaitong == 1) {
                // removeMessages(1) before sending keeps a single pending message 1 in the queue.
                BaitongAdHandler baitongHandler = new BaitongAdHandler(this.activity);
                baitongHandler.setAdInfo(this.adInfo);
                baitongHandler.load();
                baitongHandler.open();
                this.messageHandler.removeMessages(1);
                this.messageHandler.sendEmptyMessage(1);
            } else {
                // Download ads start an auto-installing Downloader, and tracking list 1004 is
                // passed as its install tracking.
                if (this.adInfo.isDownload == 1) {
                    Downloader downloader = new Downloader(this.activity);
                    downloader.setUrl(this.adInfo.click_url);
                    downloader.setClickId(this.adInfo.clickId);
                    downloader.setTitle(this.adInfo.title);
                    downloader.setPackageName(this.adInfo.packageName);
                    downloader.setAutoInstall(true);
                    downloader.setInstallTrackingUrls((List) this.adInfo.trackingUrls.get(Integer.valueOf(1004)));
                    downloader.prepare();
                    downloader.start();
                    // Stores list 1005, the title and the click id in preferences under keys such
                    // as "active_" plus the package name, so they can be looked up later by
                    // package.
                    if (this.adInfo.trackingUrls.get(1005) != null) {
                        PrefUtil.putList(this.activity, "active_" + this.adInfo.packageName,
                                (List) this.adInfo.trackingUrls.get(Integer.valueOf(1005)));
                    }
                    if (!TextUtils.isEmpty(this.adInfo.title)) {
                        PrefUtil.putString(this.activity, "active_title_" + this.adInfo.packageName, this.adInfo.title);
                    }
                    if (!TextUtils.isEmpty(this.adInfo.clickId)) {
                        PrefUtil.putString(this.activity, "clickId_" + this.adInfo.packageName, this.adInfo.clickId);
                    }
                    this.messageHandler.sendEmptyMessage(1);
                } else if (this.adInfo.isBrowser == 1) {
                    Intent intent = new Intent(this.activity, WebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", this.adInfo.click_url);
                    intent.putStringArrayListExtra("trackingUrls", (ArrayList) this.adInfo.trackingUrls.get(1002));
                    this.activity.startActivity(intent);
                    reportAdOnly(true);
                    reportAdOnly(false);
                    // This path does not send message 1. Instead it removes every child of
                    // rootLayout's parent, not only rootLayout, and then clears container.
                    if (this.rootLayout != null && this.rootLayout.getParent() != null) {
                        ((ViewGroup) this.rootLayout.getParent()).removeAllViews();
                    }
                    if (this.container != null) {
                        this.container.removeAllViews();
                    }
                } else {
                    this.messageHandler.sendEmptyMessage(1);
                }
                // Click tracking list 1000 is sent for every non-partner, non-optional click,
                // including the browser and plain cases; a null or empty list is skipped.
                List clickUrls = (List) this.adInfo.trackingUrls.get(1000);
                if (clickUrls != null && clickUrls.size() > 0) {
                    new Thread(new ClickTrackReporter(this, clickUrls)).start();
                }
                // Download tracking list 1003 is reported only for download ads.
                if (this.adInfo.isDownload == 1) {
                    List downloadUrls = (List) this.adInfo.trackingUrls.get(1003);
                    if (downloadUrls != null && downloadUrls.size() > 0) {
                        new Thread(new DownloadTrackReporter(this, downloadUrls)).start();
                    }
                }
            }
        }
    }

    public final boolean onKeyBack(int keyCode) {
        // Back is consumed only while the overlay is on screen; otherwise returning false leaves
        // it to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.rootLayout != null && this.rootLayout.isShown()) {
            this.messageHandler.sendEmptyMessage(1);
            return true;
        }
        return false;
    }
}

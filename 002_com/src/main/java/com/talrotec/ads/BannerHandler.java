/*
 * Drives a banner on the handler's thread by reading and writing the fields of the AdBannerView it
 * was given. Message 0 moves rootLayout into container and sets up the views for the creative
 * type. It also starts report threads that read the same adInfo. Messages 1 and 2 clear the banner
 * and arm a single delayed reload. Follow-ups, including the repeating message 4, are always
 * posted through banner.timerHandler. That handler's removeMessages calls keep at most one 3 and
 * one 4 pending from this code.
 */
package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.talrotec.ads.config.EventLogger;
import com.talrotec.ads.model.TalroTecAdInfo;
import com.imageloader.ImageLoader;

import java.util.List;

/**
 * Banner message loop: 0 shows msg.obj, 1 closes without close reports (an ad click), 2 closes with them (the close X), 3
 * loads the next ad, and 4 loads one and repeats every 6 s. Other codes are ignored.
 */
final class BannerHandler extends Handler {
    final AdBannerView banner;

    BannerHandler(AdBannerView host) {
        this.banner = host;
    }

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
		case 0:
			// A view can have only one parent, so rootLayout is first detached from any earlier
			// parent. Without this, addView below would throw.
			if (banner.rootLayout != null && banner.rootLayout.getParent() != null) {
				((ViewGroup)banner.rootLayout.getParent()).removeAllViews();
			}
			if (banner.container != null && banner.rootLayout != null) {
				banner.container.removeAllViews();
				banner.container.addView(banner.rootLayout);
				
				// adInfo is stored before the report threads start because NoticeReportTask reads
				// banner.adInfo at run time, not a copy.
				banner.adInfo = (TalroTecAdInfo)msg.obj;
				
				// Exactly one show event is logged per display. It is BAITONG_EVENT when isBaitong
				// is 1, and SHOW_EVENT otherwise.
				if (banner.adInfo.isBaitong == 1) {
					EventLogger.logEvent(banner.activity, EventLogger.BAITONG_EVENT, EventLogger.EVENT_PARAM);
				} else {
					EventLogger.logEvent(banner.activity, EventLogger.SHOW_EVENT, EventLogger.EVENT_PARAM);
				}
				// 2001 shows the image alone, 2000 shows text without an icon, and 2002 shows text
				// with an icon. For any other creativeType the views keep whatever visibility they
				// had before.
				if (banner.adInfo.creativeType == 2001) {
					banner.adImage.setVisibility(View.VISIBLE);
					banner.closeButton.setVisibility(View.VISIBLE);
					banner.contentLayout.setVisibility(View.GONE);
					ImageLoader loader = new ImageLoader(banner.adImage);
					loader.load(banner.adInfo.image, true);
				} else if (banner.adInfo.creativeType == 2000) {
					banner.closeButton.setVisibility(View.VISIBLE);
					banner.adImage.setVisibility(View.GONE);
					banner.contentLayout.setVisibility(View.VISIBLE);

					banner.iconView.setVisibility(View.GONE);
					Log.i("debug", "title: " + banner.adInfo.title);
					Log.i("debug", "content: " + banner.adInfo.content);
					if (TextUtils.isEmpty(banner.adInfo.title)) {
						banner.titleView.setVisibility(View.GONE);
					} else {
						banner.titleView.setVisibility(View.VISIBLE);
						banner.titleView.setText(banner.adInfo.title);
					}
					banner.descView.setText(banner.adInfo.content);
					
				} else if (banner.adInfo.creativeType == 2002) {
					banner.closeButton.setVisibility(View.VISIBLE);
					banner.adImage.setVisibility(View.GONE);
					banner.contentLayout.setVisibility(View.VISIBLE);

					banner.iconView.setVisibility(View.VISIBLE);
					if (TextUtils.isEmpty(banner.adInfo.title)) {
						banner.titleView.setVisibility(View.GONE);
					} else {
						banner.titleView.setVisibility(View.VISIBLE);
						banner.titleView.setText(banner.adInfo.title);
					}
					banner.descView.setText(banner.adInfo.content);
					ImageLoader loader = new ImageLoader(banner.iconView);
					// With an empty icon URL, the icon view falls back to the main image.
					if (TextUtils.isEmpty(banner.adInfo.icon)) {
						loader.load(banner.adInfo.image, true);
					} else {
						loader.load(banner.adInfo.icon, true);
					}
				}
				
				// Key 1001 holds the view-tracking URLs. trackingUrls itself must be non-null
				// here, or this line throws.
				List<String> trackingUrls = (List<String>) banner.adInfo.trackingUrls.get(1001);
				if (trackingUrls != null && trackingUrls.size() > 0) {
					new Thread(new BannerViewReportTask(this, trackingUrls)).start();
				}
				if (banner.adInfo.noticeUrls != null && banner.adInfo.noticeUrls.size() > 0) {
					new Thread(new NoticeReportTask(this)).start();
				}
				
				banner.rootLayout.setOnClickListener(new BannerClickListener(this));

				// When shown is set, any pending message 4 is replaced by one due in 6 s. This
				// starts the repeating reload cycle handled in case 4.
				if (banner.shown) {
					banner.timerHandler.removeMessages(4);
					banner.timerHandler.sendEmptyMessageDelayed(4, 6000);
					return;
				}
			}
			return;
		case 2:
			// Assumes message 0 has already set adInfo. With close URLs, BannerCloseReportTask
			// loads the next ad after reporting. The view is cleared either way.
			List<String> urls = (List<String>) banner.adInfo.trackingUrls.get(1002);
			if (urls != null && urls.size() > 0) {
				new Thread(new BannerCloseReportTask(this, urls)).start();
			} else {
				banner.loadAd();
	    	}
			break;
		// An ad click drops through to the shared clearing below without sending close reports.
		case 1:
			break;
		case 3:
			banner.loadAd();
			return;
		// The handler loads now and then re-arms itself. A single message 4 therefore keeps
		// loading every 6 s until a close removes it.
		case 4:
			banner.loadAd();
			banner.timerHandler.removeMessages(4);
			banner.timerHandler.sendEmptyMessageDelayed(4, 6000);
			return;
		default:
			return;
		}

		// 消息 1、2：清空广告视图，10 秒后发送消息 3
		if (banner.rootLayout != null && banner.rootLayout.getParent() != null) {
			((ViewGroup)banner.rootLayout.getParent()).removeAllViews();
		}
		if (banner.container != null) {
			banner.container.removeAllViews();
		}
		// Pending 3 and 4 are cancelled first. After a close, exactly one reload then arrives 10 s
		// later, and the 6 s cycle stops until case 0 or 4 restarts it.
		banner.timerHandler.removeMessages(3);
		banner.timerHandler.removeMessages(4);
		banner.timerHandler.sendEmptyMessageDelayed(3, 10000);
	}
}

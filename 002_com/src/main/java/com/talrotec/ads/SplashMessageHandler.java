/*
 * Drives a SplashAdView through message codes. Code 0 shows a loaded ad and starts the timers, 1
 * dismisses the splash, and 2 ticks the skip countdown. Code 66 records a show for an ad without
 * displaying it.
 */
package com.talrotec.ads;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talrotec.ads.model.TalroTecAdInfo;
import com.talrotec.ads.config.EventLogger;
import com.image.ImageLoader;

import java.util.List;

final class SplashMessageHandler extends Handler {

	SplashMessageHandler(SplashAdView splashAdView) {
		this.owner = splashAdView;
	}

	final SplashAdView owner;

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);

		// 通过msg来识别子线程
		switch (msg.what) {
		case 0: // 获取广告成功
			owner.adInfo = (TalroTecAdInfo) msg.obj;
			new ImageLoader(owner.imageView).
    				display(owner.adInfo.image, true);

			if (owner.callback != null) {
				owner.callback.onAdPresent();
			}

			if (owner.adInfo.isBaitong == 1) {
				EventLogger.logEvent(owner.activity, EventLogger.SOURCE_PARTNER, EventLogger.ACTION_SHOW);
			} else {
				EventLogger.logEvent(owner.activity,
						EventLogger.SOURCE_OWN,
						EventLogger.ACTION_SHOW);
			}

			owner.timerHandler.removeMessages(1);
			// Dismissal (message 1) is scheduled for 5000 ms and the first tick for 1000 ms; a
			// click can cancel and replace the pending dismissal.
			owner.timerHandler.sendEmptyMessageDelayed(1, 5000);
			owner.skipView.setVisibility(View.VISIBLE);
			owner.timerHandler.sendEmptyMessageDelayed(2, 1000);

			List list1 = (List) owner.adInfo.trackingUrls.get(1001);
			if (list1 != null) {
				if (list1.size() > 0) {
					new Thread(new ViewExposureTask(this, list1)).start();
				}
			}
			if (owner.adInfo.noticeUrls != null) {
				if (owner.adInfo.noticeUrls.size() > 0) {
					new Thread(new NoticeExposureTask(this)).start();
				}
			}
			// The click listener is attached only after adInfo has been stored, so a click
			// arriving through it finds an ad.
			owner.imageView.setOnClickListener(new SplashImageClickListener(SplashMessageHandler.this));
			break;
		case 1:
			owner.timerHandler.removeMessages(2);
			// Dismissal reads owner.adInfo below, so message 1 assumes an ad has already been
			// stored; it then starts the primary and secondary loaders.
			owner.callback.onAdDismissed();

			SplashAdView.startAdLoader(owner, true);
			SplashAdView.startAdLoader(owner, false);

			List list = (List) owner.adInfo.trackingUrls.get(1002);
			if (list != null) {
				if (list.size() > 0) {
					new Thread(new SplashCloseReportTask(this, list)).start();
				}
			}
			break;
		case 2:
			// Starting from 5, the first tick shows 4, and so on. At 0 no further tick is
			// scheduled, and the dismissal timer ends the splash.
			--owner.countdown;
			owner.skipView.setText("跳过(" + owner.countdown + "s)");
			if (owner.countdown > 0) {
				owner.timerHandler.removeMessages(2);
				owner.timerHandler.sendEmptyMessageDelayed(2, 1000);
			}
			break;
		case 66:
			// Unlike case 0, no image, timers or click listener are set up; only the show event
			// and the exposure reports go out.
			owner.adInfo = (TalroTecAdInfo)msg.obj;

			if (owner.adInfo.isBaitong == 1) {
				EventLogger.logEvent(owner.activity,
						EventLogger.SOURCE_PARTNER,
						EventLogger.ACTION_SHOW);
			}
			else {
				EventLogger.logEvent(owner.activity,
						EventLogger.SOURCE_OWN,
						EventLogger.ACTION_SHOW);
			}

			list = (List) owner.adInfo.trackingUrls.get(1001);
			if (list != null) {
				if (list.size() > 0) {
					new Thread(new SplashViewExposureTask(this, list)).start();
				}
			}

			if (owner.adInfo.noticeUrls != null) {
				if (owner.adInfo.noticeUrls.size() > 0) {
					new Thread(new SplashNoticeExposureTask(this)).start();
				}
			}
			break;
		default:
			break;
		}
	}
}

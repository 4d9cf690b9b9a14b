/*
 * Stand-in for the GDT banner view: the ad service is not rebuilt here. A load answers "no ad"
 * (onNoAD) on the main thread, so the view stays empty and is never added by the app.
 */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeAD;

public class BannerView extends FrameLayout {

	private BannerADListener listener;
	private boolean destroyed;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(BannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onNoAD(NativeAD.NO_AD);
				}
			}
		});
	}

	public void destroy() {
		destroyed = true;
		removeAllViews();
	}
}

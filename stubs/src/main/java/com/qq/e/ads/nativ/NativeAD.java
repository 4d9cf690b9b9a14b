/*
 * Stand-in for the GDT (Tencent ad network) native ad SDK: the ad service is not rebuilt here.
 * Every load answers "no ad" (onNoAD) on the main thread, so the app's fallbacks run.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class NativeAD {

	/** The error code given with every answer: no ad to show. */
	public static final int NO_AD = 501;

	public interface NativeAdListener {
		void onADLoaded(List list);

		void onNoAD(int errorCode);

		void onADStatusChanged(NativeADDataRef ad);

		void onADError(NativeADDataRef ad, int errorCode);
	}

	private final NativeAdListener listener;

	public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public void loadAD(int count) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onNoAD(NO_AD);
			}
		});
	}
}

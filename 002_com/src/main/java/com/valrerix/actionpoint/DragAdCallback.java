package com.valrerix.actionpoint;

import com.gdt.AdIdProvider;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.talrotec.ads.AdLoadCallback;

/**
 * When the banner of the drag page fails, a GDT banner takes its place, built on the UI thread.
 */
final class DragAdCallback implements AdLoadCallback, Runnable {

	final DragActivity activity;

	DragAdCallback(DragActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailed() {
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		activity.bannerView = new BannerView(activity, ADSize.BANNER, AdIdProvider.getAppId(activity),
				AdIdProvider.getPosId(activity));
		activity.bannerView.setRefresh(5);
		activity.bannerContainer.addView(activity.bannerView);
		activity.bannerView.loadAD();
	}
}

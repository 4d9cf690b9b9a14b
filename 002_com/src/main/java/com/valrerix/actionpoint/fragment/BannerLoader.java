/*
 * Runs on the UI thread after the AdBannerView ad fails. It builds a fallback BannerView with ids
 * from AdIdProvider and stores it on the fragment so onDestroy can destroy it. It then attaches a
 * listener and starts loading.
 */
package com.valrerix.actionpoint.fragment;

import com.gdt.AdIdProvider;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

final class BannerLoader implements Runnable {
	
	final BannerLoadCallback callback;
	
	BannerLoader(BannerLoadCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		callback.aboutFragment.bannerView = new BannerView(callback.aboutFragment.getActivity(), ADSize.BANNER, AdIdProvider.getAppId(callback.aboutFragment.getActivity()), AdIdProvider.getPosId(callback.aboutFragment.getActivity()));
		callback.aboutFragment.bannerView.setRefresh(5);
		callback.aboutFragment.bannerView.setADListener(new BannerLogListener(this));
		callback.aboutFragment.bannerView.loadAD();
	}
}

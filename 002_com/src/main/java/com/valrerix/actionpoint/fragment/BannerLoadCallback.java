package com.valrerix.actionpoint.fragment;

import com.talrotec.ads.AdLoadCallback;

/**
 * Switches to the fallback BannerView when the AdBannerView ad fails, posting that work to the UI
 * thread.
 */
final class BannerLoadCallback implements AdLoadCallback {

	final AboutFragment aboutFragment;
	
	BannerLoadCallback(AboutFragment aboutFragment) {
		this.aboutFragment = aboutFragment;
	}
	
	@Override
	public final void onAdFailed() {
		aboutFragment.getActivity().runOnUiThread(new BannerLoader(this));
	}
}

package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 installs the native-ad adapter and 2 the promo adapter. Each replaces whatever adapter
 * the list had.
 */
final class AdsHandler extends Handler {
	final AdsActivity activity;

	AdsHandler(AdsActivity theActivity) {
		activity = theActivity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.nativeAdAdapter = new NativeAdAdapter(activity, activity.board,
					activity.nativeAdList);
			activity.adListView.setAdapter(activity.nativeAdAdapter);
			break;
		case 2:
			activity.promoAdAdapter = new PromoAdAdapter(activity, activity.board,
					activity.promoAdList);
			activity.adListView.setAdapter(activity.promoAdAdapter);
			break;
		default:
			break;
		}
	}
}

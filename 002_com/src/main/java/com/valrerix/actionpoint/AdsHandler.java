/*
 * Builds a list adapter on the main thread from data already held by the AdsActivity and attaches
 * it to its list view. Message 0 uses ads, message 2 uses adList, and other codes are ignored.
 */
package com.valrerix.actionpoint;

import android.os.Handler;
import android.os.Message;

final class AdsHandler extends Handler {
	final AdsActivity activity;

	AdsHandler(AdsActivity theActivity) {
		activity = theActivity;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.adapter = new NativeAdAdapter(activity, activity.context,
					activity.ads);
			activity.listView.setAdapter(activity.adapter);
			break;
		case 2:
			activity.adListAdapter = new TalroTecAdAdapter(activity, activity.context,
					activity.adList);
			activity.listView.setAdapter(activity.adListAdapter);
			break;
		default:
			break;
		}
	}
}

/*
 * Forwards a click on a native ad's image or button to that ad's onClicked, passing the view that
 * was clicked.
 */
package com.valrerix.actionpoint;

import android.view.View;

import com.qq.e.ads.nativ.NativeADDataRef;

final class NativeAdClickListener implements View.OnClickListener {
    private final NativeADDataRef ad;
    private final NativeAdViewHolder holder;
    final NativeAdAdapter adapter;

    NativeAdClickListener(NativeAdAdapter adapter, NativeADDataRef ad, NativeAdViewHolder holder) {
        this.adapter = adapter;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ad.onClicked(view);
    }
}

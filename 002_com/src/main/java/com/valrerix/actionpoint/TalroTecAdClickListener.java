/*
 * Passes a click on an ad row to AdManager.handleClick, with the adapter's context and the ad that
 * was bound to that row when the listener was made.
 */
package com.valrerix.actionpoint;

import android.view.View;

import com.talrotec.ads.AdManager;
import com.talrotec.ads.model.TalroTecAdInfo;

final class TalroTecAdClickListener implements View.OnClickListener {
    private final TalroTecAdInfo ad;
    final TalroTecAdAdapter adapter;

    TalroTecAdClickListener(TalroTecAdAdapter adapter, TalroTecAdInfo ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        AdManager.handleClick(this.adapter.context, this.ad, false);
    }
}

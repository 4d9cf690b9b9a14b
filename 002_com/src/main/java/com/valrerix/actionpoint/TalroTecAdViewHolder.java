/*
 * Holds the views of one ad row, so TalroTecAdAdapter.getView looks them up once when the row is
 * inflated and reads them back from the row's tag.
 */
package com.valrerix.actionpoint;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrotec.ads.AdjustImageView;

final class TalroTecAdViewHolder {
    public AdjustImageView image;
    public LinearLayout layout;
    public TextView title;
    public TextView desc;
    public ImageView icon;
    final TalroTecAdAdapter adapter;

    TalroTecAdViewHolder(TalroTecAdAdapter adapter) {
        this.adapter = adapter;
    }
}

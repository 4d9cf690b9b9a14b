/*
 * Holds the views of one native ad row, so NativeAdAdapter.getView finds them once when the row is
 * inflated and reuses them from the row's tag.
 */
package com.valrerix.actionpoint;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class NativeAdViewHolder {
    final NativeAdAdapter adapter;
    TextView title;
    TextView desc;
    Button button;
    ImageView image;
    LinearLayout adLayout;

    NativeAdViewHolder(NativeAdAdapter adapter) {
        this.adapter = adapter;
    }
}

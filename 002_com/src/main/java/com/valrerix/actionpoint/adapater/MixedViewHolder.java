package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of a row of MixedListAdapter. Rows of type 0 fill title and subtitle, the others
 * title and icon.
 */
final class MixedViewHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;

    MixedViewHolder() {
    }
}

package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and label of a row of ActionTypeAdapter, kept in the row's tag.
 */
final class ActionViewHolder {
    final ActionTypeAdapter adapter;
    ImageView icon;
    TextView label;

    ActionViewHolder(ActionTypeAdapter adapter) {
        this.adapter = adapter;
    }
}

package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The name, value and icon of a row of ItemListAdapter, kept in the row's tag.
 */
final class ItemViewHolder {
    final ItemListAdapter adapter;
    TextView title;
    TextView subtitle;
    ImageView icon;

    ItemViewHolder(ItemListAdapter adapter) {
        this.adapter = adapter;
    }
}

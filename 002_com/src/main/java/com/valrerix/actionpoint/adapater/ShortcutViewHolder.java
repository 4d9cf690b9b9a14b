package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and label of a row of ShortcutListAdapter, kept in the row's tag.
 */
final class ShortcutViewHolder {
    final ShortcutListAdapter adapter;
    ImageView icon;
    TextView label;

    ShortcutViewHolder(ShortcutListAdapter adapter) {
        this.adapter = adapter;
    }
}

package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The icon and label of a row of ActionListAdapter, kept in the row's tag.
 */
final class ActionListViewHolder {
    final ActionListAdapter adapter;
    ImageView icon;
    TextView label;

    ActionListViewHolder(ActionListAdapter adapter) {
        this.adapter = adapter;
    }
}

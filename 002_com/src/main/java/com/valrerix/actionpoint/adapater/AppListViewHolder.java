package com.valrerix.actionpoint.adapater;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The label and icon of a row of AppListAdapter, kept in the row's tag.
 */
final class AppListViewHolder {
    final AppListAdapter adapter;
    TextView label;
    ImageView icon;

    AppListViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }
}

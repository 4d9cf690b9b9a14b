package com.valrerix.actionpoint.adapater;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of an APK row (layout apk_item), kept in the row's tag.
 */
final class ApkViewHolder {
    final Object adapter;
    TextView title;
    TextView size;
    TextView date;
    ImageView icon;
    ImageView removeButton;
    Button actionButton;
    LinearLayout container;

    ApkViewHolder(Object adapter) {
        this.adapter = adapter;
    }
}

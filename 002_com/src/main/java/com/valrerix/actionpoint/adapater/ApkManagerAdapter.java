/*
 * Lists AppInfo entries for the APK manager screen. Each row shows a name, formatted size, icon
 * and date, plus a remove control. The adapter also drives the screen's empty state, because every
 * getCount call tells ApkManagerActivity to show either its empty view or its list. Removal goes
 * through ApkRemoveListener, which calls removeItem with the position captured when the row was
 * bound.
 */
package com.valrerix.actionpoint.adapater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrerix.actionpoint.ApkManagerActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.FileSizeFormatter;

import java.util.ArrayList;

public final class ApkManagerAdapter extends BaseAdapter {

    /**
     * Package-private so that ApkRemoveListener can use it as the context for its toast.
     */
    ApkManagerActivity activity;
    private LayoutInflater inflater;
    private ArrayList items;

    public ApkManagerAdapter(ApkManagerActivity activity, ArrayList list) {
        this.items = list;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Removes the entry by index from the held list and rebinds. The list then asks getCount
     * again, which switches the activity to its empty view once the last entry is gone.
     */
    public final void removeItem(int position) {
        this.items.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The empty/list toggle runs on every call the list makes here, not only when the size
        // changes; a size of 0 shows the empty view.
        int size = this.items.size();
        if (size == 0) {
            this.activity.showApkEmpty();
        } else {
            this.activity.showApkList();
        }
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ApkViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.apk_item, null);
            holder = new ApkViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.size = (TextView) convertView.findViewById(R.id.size);
            holder.date = (TextView) convertView.findViewById(R.id.date);
            holder.icon = (ImageView) convertView.findViewById(R.id.apk_icon);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.remove_button);
            holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
            holder.container = (LinearLayout) convertView.findViewById(R.id.remove_container);
            convertView.setTag(holder);
        } else {
            holder = (ApkViewHolder) convertView.getTag();
        }
        AppInfo info = (AppInfo) this.getItem(position);

        // Set on every bind, so each row shows the remove icon and never the action button,
        // whatever the layout declares.
        holder.actionButton.setVisibility(View.GONE);
        holder.removeButton.setVisibility(View.VISIBLE);

        holder.title.setText(info.getName());
        holder.size.setText(FileSizeFormatter.format(info.getSize()));
        holder.icon.setImageDrawable(info.getIcon());
        holder.date.setText(info.getDate());

        // The position is captured now, and the listener removes that index when the icon is
        // tapped.
        holder.removeButton.setOnClickListener(new ApkRemoveListener(this, info, position));

        return convertView;
    }
}

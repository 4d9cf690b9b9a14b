/*
 * Binds AppEntry objects to list_item rows, showing each entry's name and icon drawable. An
 * AppListViewHolder saved as the view's tag lets recycled rows reuse their looked-up views. The
 * adapter keeps the list it is given and adds no click handling.
 */
package com.valrerix.actionpoint.adapater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppEntry;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {

    private Context context;
    private List items;

    public AppListAdapter(Context context, List list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.items.size();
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
        AppListViewHolder holder = null;
        // Only a new row pays for inflation and findViewById; a recycled row gets its holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item, null);
            holder = new AppListViewHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.app_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            convertView.setTag(holder);
        } else {
            holder = (AppListViewHolder) convertView.getTag();
        }

        AppEntry entry = (AppEntry) this.items.get(position);

        holder.label.setText(entry.getName());
        // The name and icon are overwritten on every bind, so a recycled row never keeps the
        // previous entry's values.
        holder.icon.setImageDrawable(entry.getIcon());

        return convertView;
    }
}

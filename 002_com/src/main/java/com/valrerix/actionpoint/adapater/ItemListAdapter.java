/*
 * Binds ShortcutItem objects to shortcut_list_item rows, showing the name as the title, the stored
 * value as the subtitle and the item's icon drawable. Rows are recycled through an ItemViewHolder
 * kept in the view's tag, and the adapter adds no click handling.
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
import com.valrerix.actionpoint.model.ShortcutItem;

import java.util.List;

public final class ItemListAdapter extends BaseAdapter {

    private Context context;
    private List items;

    public ItemListAdapter(Context context, List list) {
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
        ItemViewHolder holder;
        // The row is inflated with a null parent, so its root's layout parameters are not applied.
        // The holder saved as the tag lets recycled rows skip the three lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.shortcut_list_item, null);
            holder = new ItemViewHolder(this);
            holder.title = (TextView) convertView.findViewById(R.id.item_label);
            holder.subtitle = (TextView) convertView.findViewById(R.id.item_subtitle);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        ShortcutItem item = (ShortcutItem)this.items.get(position);

        holder.title.setText(item.getName());
        // The value is shown unchanged, with no check of the item's type.
        holder.subtitle.setText(item.getValue());
        holder.icon.setImageDrawable(item.getIcon());

        return convertView;
    }
}

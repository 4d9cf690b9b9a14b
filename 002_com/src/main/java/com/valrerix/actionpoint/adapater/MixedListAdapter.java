/*
 * Shows ShortcutItem rows in one of two bubble layouts, chosen by type. Type 0 uses bubble_item2,
 * with the name as the title and the value as the subtitle. Any other type uses bubble_item, with
 * the name and a fixed add_comment icon. Each call inflates a new view and builds a new
 * MixedViewHolder, ignoring convertView, so a row of one layout is never reused for the other.
 */
package com.valrerix.actionpoint.adapater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.ShortcutItem;

import java.util.List;

public final class MixedListAdapter extends BaseAdapter {

    private Context context;
    private List items;

    /**
     * Takes the list first and the context second, unlike the other adapters here.
     */
    public MixedListAdapter(List list, Context context) {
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
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ShortcutItem item = (ShortcutItem)this.items.get(position);
        MixedViewHolder holder = new MixedViewHolder();
        int type = item.getType();
        // The holder gets only the views the chosen layout has: the icon for non-zero types and
        // the subtitle for type 0. The branch below must test the same condition, or it would
        // touch a view that was never set.
        if (0 != type) {
            convertView = View.inflate(this.context, R.layout.bubble_item, null);

            holder.title = (TextView) convertView.findViewById(R.id.bubble_label);
            holder.icon = (ImageView) convertView.findViewById(R.id.bubble_icon);
        }
        else{
            convertView = View.inflate(this.context, R.layout.bubble_item2, null);
            holder.title = (TextView) convertView.findViewById(R.id.bubble_label);
            holder.subtitle = (TextView) convertView.findViewById(R.id.bubble_subtitle);
        }

        if (0 != item.getType()) {
            holder.title.setText(item.getName());
            holder.icon.setImageResource(R.drawable.add_comment);
        } else {
            holder.title.setText(item.getName());
            holder.subtitle.setText(item.getValue());
        }

        return convertView;
    }
}

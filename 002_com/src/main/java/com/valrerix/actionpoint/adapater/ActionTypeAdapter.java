/*
 * Shows ActionItem rows in the shortcut_item layout, mapping type codes to labels and icons the
 * same way ActionListAdapter does, but it attaches no listeners, so the rows are for display only.
 * The flashlight row here always shows the plain flashlight icon, whatever the stored flashlight
 * state. Views are recycled through an ActionViewHolder kept in the view's tag.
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
import com.valrerix.actionpoint.model.ActionItem;

import java.util.List;

public final class ActionTypeAdapter extends BaseAdapter {

    private Context context;
    private List items;

    public ActionTypeAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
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
        ActionViewHolder holder = null;
        // The row is inflated with a null parent, so its root's layout parameters are not applied.
        // The holder is saved as the tag so recycled rows skip the lookups.
        if(convertView == null){
            holder = new ActionViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.shortcut_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        else{
            holder = (ActionViewHolder)convertView.getTag();
        }
        ActionItem item = (ActionItem) this.items.get(position);
        // Each code from 76 to 83 sets one string and one drawable; any other code leaves the
        // holder's views as they were.
        int actionType = item.getType();
        if (76 == actionType){
            holder.label.setText(R.string.back_to_home);
            holder.icon.setImageResource(R.drawable.back_home_bottom_icon_n);
        } else if (77 == actionType){
            holder.label.setText(R.string.ram_set_cleaner);
            holder.icon.setImageResource(R.drawable.clean_ram);
        } else if (78 == actionType){
            holder.label.setText(R.string.action_capture_screen);
            holder.icon.setImageResource(R.drawable.screen_caputure);
        } else if (79 == actionType){
            holder.label.setText(R.string.action_flashlight);
            holder.icon.setImageResource(R.drawable.flashlight);
        } else if (80 == actionType){
            holder.label.setText(R.string.launch_task_manager);
            holder.icon.setImageResource(R.drawable.rcm);
        } else if (81 == actionType){
            holder.label.setText(R.string.launch_apkmanager);
            holder.icon.setImageResource(R.drawable.integration);
        } else if (82 == actionType){
            holder.label.setText(R.string.launch_uninstall_manager);
            holder.icon.setImageResource(R.drawable.uninstall);
        } else if (83 == actionType){
            holder.label.setText(R.string.lock_screen);
            holder.icon.setImageResource(R.drawable.lock);
        }
        // No click or long-click listener is attached to the row.
        return convertView;
    }


}

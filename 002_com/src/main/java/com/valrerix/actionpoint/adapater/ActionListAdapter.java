/*
 * Binds ActionItem rows for the action panel, mapping each type code from 76 to 83 to a label and
 * icon in the shortcut_item layout and attaching a new ActionClickListener on every bind. The
 * flashlight row takes its icon from the stored preference rather than from the item. It works
 * with ActionClickListener through the package-private pendingUpdate flag: the listener sets the
 * flag when turning the light off, and the next bind of that row shows a torch icon, posts two
 * delayed messages to the floating window handler and clears the flag. Rows are recycled through
 * an ActionListViewHolder stored as the view's tag.
 */
package com.valrerix.actionpoint.adapater;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.app.FloatingWindowManager;
import com.valrerix.actionpoint.model.ActionItem;
import com.valrerix.actionpoint.utils.PreferenceUtil;

import java.util.List;

public final class ActionListAdapter extends BaseAdapter {

    /**
     * Package-private because ActionClickListener starts activities and reads preferences with it.
     */
    Context context;
    private List items;
    /**
     * Captured once at construction from the FloatingWindowManager singleton; any later change to
     * that singleton's handler is not seen here.
     */
    private Handler handler = FloatingWindowManager.getInstance().getHandler();
    /**
     * Set only by ActionClickListener and cleared only in getView, right after the delayed
     * messages are posted.
     */
    boolean pendingUpdate = false;

    public ActionListAdapter(Context context, List list) {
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
        ActionListViewHolder holder = null;
        // A null convertView means there is no recycled row, so the holder built here is stored as
        // the tag to let later binds skip findViewById.
        if (null == convertView) {
            holder = new ActionListViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.shortcut_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.label = (TextView) convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        } else {
            holder = (ActionListViewHolder) convertView.getTag();
        }

        ActionItem item = (ActionItem) this.items.get(position);
        // Set again on every bind because the row may be a recycled one.
        holder.icon.setScaleType(ImageView.ScaleType.CENTER);
        int actionType = item.getType();
        if (76 == actionType) {
            holder.label.setText(R.string.back_to_home);
            holder.icon.setImageResource(R.drawable.back_home_bottom_icon_n);
        } else if (77 == actionType) {
            holder.label.setText(R.string.ram_set_cleaner);
            holder.icon.setImageResource(R.drawable.clean_ram);
        } else if (78 == actionType) {
            holder.label.setText(R.string.action_capture_screen);
            holder.icon.setImageResource(R.drawable.screen_caputure);
        } else if (79 == actionType) {
            holder.label.setText(R.string.action_flashlight);
            // The icon reflects the stored flashlight state, not anything held by the item.
            if (PreferenceUtil.isFlashlightOn(this.context)) {
                holder.icon.setImageResource(R.drawable.switch_on);
            } else {
                holder.icon.setImageResource(R.drawable.flashlight);
                // Reached only when the light is now off and the listener flagged the change. For
                // example, a tap while the light is on sets the flag, toggles the light and calls
                // notifyDataSetChanged, which leads here.
                if (pendingUpdate) {
                    holder.icon.setImageResource(R.drawable.ic_stat_torch_on);
                    // Two separate Message objects are needed because a Message that is already
                    // queued cannot be sent again; both are delivered after 1000 ms.
                    Message message = new Message();
                    message.what = 86;
                    handler.sendMessageDelayed(message, 1000);
                    message = new Message();
                    message.what = 64;
                    handler.sendMessageDelayed(message, 1000);
                    // Clearing the flag keeps later rebinds, such as those from scrolling, from
                    // posting the messages again.
                    pendingUpdate = false;
                }
            }
        } else if (80 == actionType) {
            holder.label.setText(R.string.launch_task_manager);
            holder.icon.setImageResource(R.drawable.rcm);
        } else if (81 == actionType) {
            holder.label.setText(R.string.launch_apkmanager);
            holder.icon.setImageResource(R.drawable.integration);
        } else if (82 == actionType) {
            holder.label.setText(R.string.launch_uninstall_manager);
            holder.icon.setImageResource(R.drawable.uninstall);
        } else if (83 == actionType) {
            holder.label.setText(R.string.lock_screen);
            holder.icon.setImageResource(R.drawable.lock);
        }
        // A new listener on each bind ties the click to the item now at this position, not the one
        // the recycled view showed before.
        convertView.setOnClickListener(new ActionClickListener(this, item));
        return convertView;
    }
}

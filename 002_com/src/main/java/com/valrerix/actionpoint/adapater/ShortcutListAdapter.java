/*
 * Binds the saved shortcut slots to shortcut_item tiles and wires each tile to
 * ShortcutClickListener for taps and ShortcutLongClickListener for long presses. An AppConfig
 * built from the context reads and saves the slots, and the long-press listener saves through it,
 * then passes the reloaded list to setItems. Icons come from a web drawable for links, the
 * installed app's icon for packages, a contact photo looked up by number for phone slots, and an
 * add drawable for empty slots.
 */
package com.valrerix.actionpoint.adapater;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.ShortcutItem;
import com.valrerix.actionpoint.storage.AppConfig;
import com.valrerix.actionpoint.utils.IconUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ShortcutListAdapter extends BaseAdapter {

    /**
     * Read by ShortcutClickListener to start activities, while config is used by
     * ShortcutLongClickListener.
     */
    Context context;
    AppConfig config;
    private List items;

    public ShortcutListAdapter(Context context, List list) {
        this.context = context;
        this.config = new AppConfig(context);
        this.items = list;
    }

    /**
     * Replaces the list reference and rebinds; ShortcutLongClickListener calls it with the
     * reloaded slots after clearing one.
     */
    public final void setItems(List list){
        this.items = list;
        this.notifyDataSetChanged();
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
        ShortcutViewHolder holder=null;
        if(convertView == null){
            holder = new ShortcutViewHolder(this);
            convertView =  LayoutInflater.from(this.context).inflate(R.layout.shortcut_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.icon);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            convertView.setTag(holder);
        }
        else{
            holder = (ShortcutViewHolder) convertView.getTag();
        }
        ShortcutItem item = (ShortcutItem) this.items.get(position);
        String value = item.getValue();
        int type = item.getType();
        String name = item.getName();

        // type 0: link, 1: app package, 2: phone number, otherwise an empty slot
        if (type == 0) {
            holder.label.setText(name);
            holder.icon.setImageResource(R.drawable.shortcut_web);
        } else if (1 == type) {
            // App and contact labels are cut to four characters, so "Calendar" becomes "Cale";
            // link labels are shown in full.
            holder.label.setText(name.length() > 4 ? name.substring(0, 4) : name);
            holder.icon.setImageDrawable(IconUtils.getAppIcon(this.context, item.getValue()));
        } else if (2 == type) {
            holder.label.setText(name.length() > 4 ? name.substring(0, 4) : name);
            ContentResolver contentResolver = this.context.getContentResolver();
            // The phone filter URI finds contact rows that match the stored number, and the first
            // match's contact_id leads to the photo.
            Cursor cursor = contentResolver.query(Uri.parse("content://com.android.contacts/data/phones/filter/" + item.getValue()),
                    null, null, null, null);
            Drawable photo;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                long contactId = cursor.getLong(cursor.getColumnIndex("contact_id"));
                InputStream photoStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver,
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
                // A contact with no photo gives a null stream, createFromStream then returns null,
                // and the default contact drawable is used instead.
                photo = Drawable.createFromStream(photoStream, null);
                if (photoStream != null) {
                    try {
                        photoStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (photo == null) {
                    photo = this.context.getResources().getDrawable(R.drawable.contact_default);
                }
            } else {
                photo = this.context.getResources().getDrawable(R.drawable.contact_default);
            }
            // The cursor is closed on both the match and no-match paths before the icon is set.
            cursor.close();
            holder.icon.setImageDrawable(photo);
        } else {
            holder.icon.setImageResource(R.drawable.add_item);
            // An empty slot clears the label so that a recycled tile does not keep the previous
            // slot's text.
            holder.label.setText("");
        }

        // The listeners are rebuilt on every bind so they carry this slot's current type, position
        // and value.
        convertView.setOnClickListener(new ShortcutClickListener(this, type, position, value));
        convertView.setOnLongClickListener(new ShortcutLongClickListener(this, position));
        return convertView;
    }
}

/*
 * Backs a ListView of AppInfo entries with apk_item rows, reusing each row's views through an
 * ApkViewHolder kept in the view's tag. Every size query also switches ApkManagerActivity between
 * its empty view and its list. Row taps reach onItemClick only after setListView registers the
 * adapter as listener. A tap then builds an ACTION_VIEW intent that carries the APK's file URI and
 * the package-archive MIME type.
 */
package com.valrerix.actionpoint.adapater;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.ApkManagerActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;

/**
 * The APK manager's list of APK files whose package is not installed. Tapping a row hands the
 * file to the system installer.
 */
public final class NotInstalledApkAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private final ApkManagerActivity activity;
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list itself rather than a copy, so the caller's changes show once the
     * list view re-reads the adapter.
     */
    private final ArrayList items;

    public NotInstalledApkAdapter(ApkManagerActivity activity, ArrayList list, Handler handler) {
        this.activity = activity;
        this.items = list;
        // The inflater is taken from the activity once and reused for every new row.
        this.inflater = LayoutInflater.from(activity);
    }

    /** The list's row taps install the row's APK. */
    public final void setListView(ListView listView) {
        // Constructing the adapter alone does not make rows respond; this call must be made with
        // the list the adapter is set on.
        listView.setOnItemClickListener(this);
    }

    @Override
    public final int getCount() {
        // As in ApkManagerAdapter: the page shows its empty view while the list is empty.
        int size = this.items.size();
        // This runs on every size query, so the empty view follows the list whenever the list view
        // re-reads the count, for example after notifyDataSetChanged.
        if (size == 0) {
            this.activity.showAppEmpty();
        } else {
            this.activity.showAppList();
        }
        return size;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ApkViewHolder holder;
        // A fresh row is inflated and its seven views are looked up once. A recycled row takes its
        // holder from the tag, which requires every convertView to come from this adapter.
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
        // The install button only labels the row: the tap goes to the row.
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setClickable(false);
        // Set on each bind, so no row of this list ever shows the remove control.
        holder.removeButton.setVisibility(View.GONE);
        holder.title.setText(info.getName());
        // The raw size stored in AppInfo is turned into readable text by FileSizeFormatter.
        holder.size.setText(FileSizeFormatter.format(info.getSize()));
        holder.icon.setImageDrawable(info.getIcon());
        holder.date.setText(info.getDate());
        return convertView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppInfo info = (AppInfo) this.getItem(position);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uri.fromFile gives a file URI of the stored path, and the package-archive MIME type lets
        // the system installer claim the intent.
        intent.setDataAndType(Uri.fromFile(new File(info.getPath())),
                "application/vnd.android.package-archive");
        // The installer is started in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}

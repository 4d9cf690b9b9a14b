package com.valrerix.actionpoint.adapater;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrerix.actionpoint.AppUninstallActivity;
import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.RootShell;
import com.valrerix.actionpoint.utils.FileSizeFormatter;

import java.util.ArrayList;

/**
 * A list of the uninstaller: mode 0 the user apps (page 1), mode 1 the system apps (page 2). A row
 * shows the app and, on its button, what a tap on the row does: uninstall, or for a system app
 * without root, that root is needed.
 */
public final class UninstallListAdapter extends BaseAdapter {

    private final AppUninstallActivity activity;
    private final LayoutInflater inflater;
    private final ArrayList items;
    private final int mode;

    public UninstallListAdapter(AppUninstallActivity activity, ArrayList list, Handler handler, int mode) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.items = list;
        this.mode = mode;
    }

    public final void removeApp(AppInfo app) {
        this.items.remove(app);
    }

    public final void addApp(AppInfo app) {
        if (!this.items.contains(app)) {
            this.items.add(app);
        }
    }

    @Override
    public final int getCount() {
        // As in the APK manager: each page shows its empty view while its list is empty.
        int size = this.items.size();
        if (this.mode == 0) {
            if (size == 0) {
                this.activity.hideListOne();
            } else {
                this.activity.showListOne();
            }
        } else {
            if (size == 0) {
                this.activity.hideListTwo();
            } else {
                this.activity.showListTwo();
            }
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
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.listview_4_package_manager, null);
        }
        AppInfo app = (AppInfo) this.getItem(position);
        ((ImageView) convertView.findViewById(R.id.appuninstall_item_icon_imageview)).setImageDrawable(app.getIcon());
        ((TextView) convertView.findViewById(R.id.appuninstall_item_name_textview)).setText(app.getName());
        ((TextView) convertView.findViewById(R.id.appuninstall_item_size_textview)).setText(FileSizeFormatter.format(app.getSize()));
        Button action = (Button) convertView.findViewById(R.id.app_action);
        if (this.mode == 1 && !RootShell.isRooted()) {
            action.setText(R.string.system_permission);
        } else {
            action.setText(R.string.launch_uninstall_manager);
        }
        return convertView;
    }
}

/*
 * Handles the remove icon of one ApkManagerAdapter row, holding the AppInfo and list index from
 * the bind that created it.
 */
package com.valrerix.actionpoint.adapater;

import android.view.View;
import android.widget.Toast;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.PackageUtils;

final class ApkRemoveListener implements View.OnClickListener {
    final ApkManagerAdapter adapter;
    private final AppInfo item;
    private final int position;

    ApkRemoveListener(ApkManagerAdapter adapter, AppInfo item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    /**
     * Uninstalls the package at the item's path, drops the row and shows a toast.
     */
    @Override
    public final void onClick(View view) {
        PackageUtils.uninstall(item.getPath());
        // The row is removed by the index stored at bind time, not by looking the item up in the
        // list.
        this.adapter.removeItem(this.position);
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.activity, R.string.msg_action_delete, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the button tap by snapshotting the adapter's checked apps, uninstalling each one as root
 * on a background thread, then starting a reload task on the UI thread after every removal has
 * run.
 */
package com.valrerix.actionpoint.activity;

import android.view.View;

import com.valrerix.actionpoint.model.AppInfo;
import com.valrerix.actionpoint.utils.AppActionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-tap button: removes the checked system apps through the root shell, then reloads the
 * list.
 */
final class UninstallClickListener implements View.OnClickListener {

	private final PreAppUninstallActivity activity;

	UninstallClickListener(PreAppUninstallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Without an adapter there are no checked items to read, so the tap is ignored.
		if (activity.adapter == null) {
			return;
		}
		// Copying gives the worker thread its own list, unaffected by later selection changes.
		final List<AppInfo> apps = new ArrayList<AppInfo>(activity.adapter.getCheckedItems());
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (AppInfo app : apps) {
					AppActionUtils.uninstallAsRoot(app);
				}
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new LoadSystemAppsTask(activity).execute();
					}
				});
			}
		}).start();
	}
}

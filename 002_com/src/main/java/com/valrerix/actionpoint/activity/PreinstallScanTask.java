/*
 * Scans the two preinstall folders on a background thread. Each file ending in .apk becomes an
 * ApkInfo that the activity's fillAppInfo either accepts or rejects. onPostExecute then hides the
 * progress view and shows either a "none found" text or a list whose adapter also handles row
 * taps. The task checks activity.destroyed before each file and again before touching any view, so
 * a closed screen ends the scan early and gets no UI changes.
 */
package com.valrerix.actionpoint.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.AppListAdapter;
import com.valrerix.actionpoint.entity.ApkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks for the APK files of pre-installed software in the folders where the device keeps them
 * and keeps those that fillAppInfo accepts (not installed, or newer than installed).
 */
final class PreinstallScanTask extends AsyncTask<Void, Void, List<ApkInfo>> {

	/**
	 * Searched in this order, so APKs from the system folder come first in the result.
	 */
	static final String[] PREINSTALL_DIRS = new String[] { "/system/preinstall/", "/data/preinstall/" };

	private final PreAppInstallActivity activity;

	PreinstallScanTask(PreAppInstallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<ApkInfo> doInBackground(Void... params) {
		List<ApkInfo> list = new ArrayList<ApkInfo>();
		for (String dir : PREINSTALL_DIRS) {
			File[] files = new File(dir).listFiles();
			// listFiles gives null when the folder does not exist or cannot be read, and that
			// folder is simply skipped.
			if (files == null) {
				continue;
			}
			for (File file : files) {
				// Returns what was found so far instead of discarding it; onPostExecute then drops
				// it anyway.
				if (activity.destroyed) {
					return list;
				}
				// The extension check ignores case, so "App.APK" counts, while folders are passed
				// over.
				if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
					ApkInfo info = new ApkInfo();
					info.setFilePath(file.getAbsolutePath());
					if (activity.fillAppInfo(info)) {
						list.add(info);
					}
				}
			}
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<ApkInfo> result) {
		if (activity.destroyed) {
			return;
		}
		activity.findViewById(R.id.rl_pr).setVisibility(View.GONE);
		if (result.isEmpty()) {
			TextView none = (TextView) activity.findViewById(R.id.tv_none);
			none.setText(R.string.no_valid_apk_found);
			none.setVisibility(View.VISIBLE);
			return;
		}
		// The same adapter serves as both the list's data and its item-click listener.
		activity.adapter = new AppListAdapter(activity, result);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setAdapter(activity.adapter);
		listView.setOnItemClickListener(activity.adapter);
	}
}

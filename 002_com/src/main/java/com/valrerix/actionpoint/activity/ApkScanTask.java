/*
 * Scans the preset folders and then the download folders on a background thread. Each regular file
 * whose name ends in .apk, in any case, goes to activity.loadApkInfo, which fills the ApkInfo and
 * decides whether it is kept. The results go to a new AppListAdapter that also handles item
 * clicks. The activity's destroyed flag is checked for each folder entry and again before any view
 * is touched.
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
 * Looks for APK files in the preset and download folders and keeps those that loadApkInfo
 * accepts (new, or newer than what is installed). Shows them, or the no-valid-APK text.
 */
final class ApkScanTask extends AsyncTask<Void, Void, List<ApkInfo>> {

	private final AppInstallActivity activity;

	ApkScanTask(AppInstallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<ApkInfo> doInBackground(Void... params) {
		List<ApkInfo> list = new ArrayList<ApkInfo>();
		List<String> dirs = new ArrayList<String>();
		for (String dir : activity.presetDirs) {
			dirs.add(dir);
		}
		for (String dir : activity.downloadDirs) {
			dirs.add(dir);
		}
		for (String dir : dirs) {
			// listFiles gives null for a missing or unreadable folder, and such a folder is
			// skipped; subfolders are not entered.
			File[] files = new File(dir).listFiles();
			if (files == null) {
				continue;
			}
			for (File file : files) {
				// Once the activity is gone, the scan stops early and returns what it has found so
				// far.
				if (activity.destroyed) {
					return list;
				}
				if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
					ApkInfo info = new ApkInfo();
					info.setFilePath(file.getAbsolutePath());
					if (activity.loadApkInfo(info)) {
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
		// An empty result hides the list container and shows the empty text instead of binding an
		// adapter.
		if (result.isEmpty()) {
			activity.findViewById(R.id.ll_scan_list_container).setVisibility(View.GONE);
			TextView emptyView = (TextView) activity.findViewById(R.id.tv_empty_scan);
			emptyView.setText(R.string.no_valid_apk_found);
			emptyView.setVisibility(View.VISIBLE);
			return;
		}
		activity.adapter = new AppListAdapter(activity, result);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setAdapter(activity.adapter);
		listView.setOnItemClickListener(activity.adapter);
	}
}

/*
 * Goes through the installed applications on a background thread and keeps those with FLAG_SYSTEM.
 * For each it records the label, icon, package, APK path and APK file size, and marks it as a
 * system app. Unless the activity was destroyed, the result goes to a PreAppUninstallAdapter that
 * also handles item clicks.
 */
package com.valrerix.actionpoint.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.ListView;

import com.valrerix.actionpoint.adapter.PreAppUninstallAdapter;
import com.valrerix.actionpoint.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the system apps and shows them, each with its check box.
 */
final class LoadSystemAppsTask extends AsyncTask<Void, Void, List<AppInfo>> {

	private final PreAppUninstallActivity activity;

	LoadSystemAppsTask(PreAppUninstallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<AppInfo> doInBackground(Void... params) {
		PackageManager pm = activity.getPackageManager();
		List<AppInfo> list = new ArrayList<AppInfo>();
		for (ApplicationInfo info : pm.getInstalledApplications(0)) {
			// The mask test keeps only system apps; user-installed apps are skipped.
			if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				continue;
			}
			AppInfo app = new AppInfo();
			app.setName(String.valueOf(info.loadLabel(pm)));
			app.setIcon(info.loadIcon(pm));
			app.setPackageName(info.packageName);
			app.setPath(info.sourceDir);
			// The size is the byte length of the base APK only; File.length gives 0 for a file
			// that can't be read, and a null path leaves the size unset.
			if (info.sourceDir != null) {
				app.setSize(new File(info.sourceDir).length());
			}
			app.setSystemApp(true);
			list.add(app);
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<AppInfo> result) {
		if (activity.destroyed) {
			return;
		}
		activity.adapter = new PreAppUninstallAdapter(activity, result);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setAdapter(activity.adapter);
		listView.setOnItemClickListener(activity.adapter);
	}
}

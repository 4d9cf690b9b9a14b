/*
 * Builds the white list screen's rows in the background. The stored white-listed packages come
 * first, followed by the first package of each running process that is not yet listed and is not
 * this app. Each package the package manager resolves becomes an AppProcessInfo with name and
 * label, and no pid. The result is set on a new WhiteListAdapter unless the activity was
 * destroyed.
 */
package com.valrerix.actionpoint.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.ListView;

import com.valrerix.actionpoint.adapter.WhiteListAdapter;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.store.ProcessStore;

import java.util.ArrayList;
import java.util.List;

final class WhiteLoadTask extends AsyncTask<Void, Void, List<AppProcessInfo>> {
	final ProcessWhiteActivity activity;

	WhiteLoadTask(ProcessWhiteActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * The apps on the white list, then the other running apps that could be put on it.
	 */
	@Override
	protected List<AppProcessInfo> doInBackground(Void... params) {
		// Copied into a new list, so the running packages added below go into this list only.
		List<String> packages = new ArrayList<String>(new ProcessStore(activity).getAll());
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> running = am.getRunningAppProcesses();
		if (running != null) {
			for (RunningAppProcessInfo process : running) {
				// The contains check keeps each package once; for example, two processes with the
				// same first package give a single row.
				if (process.pkgList != null && process.pkgList.length > 0
						&& !packages.contains(process.pkgList[0])
						&& !process.pkgList[0].equals(activity.getPackageName())) {
					packages.add(process.pkgList[0]);
				}
			}
		}
		PackageManager pm = activity.getPackageManager();
		List<AppProcessInfo> list = new ArrayList<AppProcessInfo>();
		for (String pkg : packages) {
			// A white-listed package that is no longer installed throws NameNotFoundException and
			// is left out of the rows, though it stays in the store.
			try {
				ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
				AppProcessInfo info = new AppProcessInfo();
				info.setPackageName(pkg);
				info.setName(String.valueOf(app.loadLabel(pm)));
				list.add(info);
			} catch (PackageManager.NameNotFoundException e) {
				// not an installed app
			}
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<AppProcessInfo> result) {
		if (activity.destroyed) {
			return;
		}
		activity.adapter = new WhiteListAdapter(activity, result);
		((ListView) activity.findViewById(android.R.id.list)).setAdapter(activity.adapter);
	}
}

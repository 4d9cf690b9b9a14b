/*
 * Builds the process manager's rows off the main thread. Each running process is named by the
 * first package in its pkgList and turned into an AppProcessInfo with pid, package and label. On
 * completion, unless the activity was destroyed, it installs a new ProcessAdapter and writes the
 * white list's current size to activity.lastCount.
 */
package com.valrerix.actionpoint.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.ListView;

import com.valrerix.actionpoint.adapter.ProcessAdapter;
import com.valrerix.actionpoint.entity.AppProcessInfo;
import com.valrerix.actionpoint.store.ProcessStore;

import java.util.ArrayList;
import java.util.List;

final class ProcessLoadTask extends AsyncTask<Void, Void, List<AppProcessInfo>> {
	final ProcessManagerActivity activity;

	ProcessLoadTask(ProcessManagerActivity theActivity) {
		activity = theActivity;
	}

	/**
	 * The running apps other than this one and those on the white list.
	 */
	@Override
	protected List<AppProcessInfo> doInBackground(Void... params) {
		List<AppProcessInfo> list = new ArrayList<AppProcessInfo>();
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		PackageManager pm = activity.getPackageManager();
		// The white list is read once, before the loop, so entries added while the task runs are
		// not filtered out.
		List<String> white = new ProcessStore(activity).getAll();
		List<RunningAppProcessInfo> running = am.getRunningAppProcesses();
		if (running == null) {
			return list;
		}
		for (RunningAppProcessInfo process : running) {
			// A process with no package names cannot be matched to an app, so it is skipped.
			if (process.pkgList == null || process.pkgList.length == 0) {
				continue;
			}
			String pkg = process.pkgList[0];
			if (pkg.equals(activity.getPackageName()) || white.contains(pkg)) {
				continue;
			}
			try {
				// A name the package manager cannot resolve throws NameNotFoundException and is
				// dropped by the catch below.
				ApplicationInfo app = pm.getApplicationInfo(pkg, 0);
				AppProcessInfo info = new AppProcessInfo();
				info.setPid(process.pid);
				info.setPackageName(pkg);
				info.setName(String.valueOf(app.loadLabel(pm)));
				list.add(info);
			} catch (PackageManager.NameNotFoundException e) {
				// not an installed app
			}
		}
		return list;
	}

	/**
	 * Shows the list and keeps the size of the white list it left out, so that onResume reloads
	 * once the white list changed.
	 */
	@Override
	protected void onPostExecute(List<AppProcessInfo> result) {
		if (activity.destroyed) {
			return;
		}
		activity.adapter = new ProcessAdapter(activity, result);
		((ListView) activity.findViewById(android.R.id.list)).setAdapter(activity.adapter);
		// The store is read again here rather than reusing the list from doInBackground, so
		// lastCount reflects the white list at display time.
		activity.lastCount = new ProcessStore(activity).getAll().size();
	}
}

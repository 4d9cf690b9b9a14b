/*
 * Queries the launcher activities on a background thread and turns each into an AppEntry with its
 * label, package and icon. On the UI thread it stores the list in ShortcutActivity.list and binds
 * a new AppListAdapter to the grid. The search watcher filters that stored list, so the list stays
 * null until this task finishes.
 */
package com.valrerix.actionpoint;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.valrerix.actionpoint.adapater.AppListAdapter;
import com.valrerix.actionpoint.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the apps the launcher shows and puts them into the grid of ShortcutActivity.
 */
final class ShortcutLoadTask extends AsyncTask<Void, Void, ArrayList> {

	private final ShortcutActivity activity;

	ShortcutLoadTask(ShortcutActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		PackageManager pm = activity.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// Results are per activity, so an app with several launcher activities appears once for
		// each of them.
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		ArrayList list = new ArrayList();
		for (ResolveInfo info : infos) {
			AppEntry entry = new AppEntry();
			entry.setName(info.loadLabel(pm).toString());
			entry.setPackageName(info.activityInfo.packageName);
			entry.setIcon(info.loadIcon(pm));
			list.add(entry);
		}
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		activity.list = result;
		activity.adapter = new AppListAdapter(activity, result);
		activity.grid.setAdapter(activity.adapter);
	}
}

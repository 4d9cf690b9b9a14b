/*
 * Queries every activity that matches ACTION_MAIN with CATEGORY_LAUNCHER and wraps each in an
 * InstalledAppInfo with label, package name and icon. On the main thread it stores that list in
 * the activity's items and sets a new ShortcutAdapter on the grid.
 */
package com.valrerix.actionpoint.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.valrerix.actionpoint.adapter.ShortcutAdapter;
import com.valrerix.actionpoint.entity.InstalledAppInfo;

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
		// An app with several launcher activities yields one entry per activity, so the same
		// package can appear more than once.
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
		ArrayList list = new ArrayList();
		for (ResolveInfo info : infos) {
			InstalledAppInfo app = new InstalledAppInfo();
			app.setAppName(info.loadLabel(pm).toString());
			app.setPackageName(info.activityInfo.packageName);
			// Labels and icons are loaded here, off the main thread, so the grid adapter receives
			// ready drawables.
			app.setIcon(info.loadIcon(pm));
			list.add(app);
		}
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		activity.items = result;
		activity.adapter = new ShortcutAdapter(result, activity);
		activity.gridView.setAdapter(activity.adapter);
	}
}

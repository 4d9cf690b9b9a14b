/*
 * Collects theme entries on a background thread in three steps that share the names list, so no
 * package appears twice. This app comes first. Next come installed packages whose names start with
 * its package name plus ".theme", each labelled from its application info. Last come names from
 * the "install_theme" preference that are not already listed, marked as not installed. The UI
 * thread stores the list in installedList and binds it to the grid, whose item clicks the adapter
 * handles.
 */
package com.valrerix.actionpoint.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.GridView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.ThemeGridAdapter;
import com.valrerix.actionpoint.entity.InstalledAppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ChangeThemeActivity's theme list: this app's own theme first, then every installed theme
 * package (named after this app's package plus ".theme"), then the themes once installed from
 * this screen ("install_theme") that are no longer installed. Binds the list to the grid.
 */
final class LoadThemesTask extends AsyncTask<Void, Void, ArrayList> {

	private final ChangeThemeActivity activity;

	LoadThemesTask(ChangeThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		PackageManager pm = activity.getPackageManager();
		String own = activity.getPackageName();
		ArrayList list = new ArrayList();
		List<String> names = new ArrayList<String>();
		list.add(new InstalledAppItem(own, activity.getString(R.string.app_name), true));
		names.add(own);
		for (PackageInfo info : pm.getInstalledPackages(0)) {
			// This is a prefix test, so any suffix after ".theme" also matches.
			if (info.packageName.startsWith(own + ".theme") && !names.contains(info.packageName)) {
				ApplicationInfo app = info.applicationInfo;
				String label = app == null ? info.packageName : app.loadLabel(pm).toString();
				list.add(new InstalledAppItem(info.packageName, label, true));
				names.add(info.packageName);
			}
		}
		String recorded = activity.getSharedPreferences("custom_theme", Context.MODE_PRIVATE)
				.getString("install_theme", "");
		// The preference holds names joined by '-'; an empty value splits into one empty string,
		// which the length check skips, as it does for doubled separators.
		for (String name : recorded.split("-")) {
			if (name.length() > 0 && !names.contains(name)) {
				list.add(new InstalledAppItem(name, name, false));
				names.add(name);
			}
		}
		return list;
	}

	@Override
	protected void onPostExecute(ArrayList list) {
		activity.installedList = list;
		activity.adapter = new ThemeGridAdapter(activity, list);
		activity.gridView = (GridView) activity.findViewById(R.id.grid_view);
		activity.gridView.setAdapter(activity.adapter);
		activity.gridView.setOnItemClickListener(activity.adapter);
	}
}

/*
 * Filters the installed applications on a background thread to the non-system ones other than this
 * app, optionally narrowed to activity.packageName. For each it builds an InstalledAppInfo with
 * the label, package, icon and formatted APK size. On the UI thread, unless the activity was
 * destroyed, it either swaps the list container for the empty text or binds an
 * UninstallListAdapter that also handles item clicks.
 */
package com.valrerix.actionpoint.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrerix.actionpoint.R;
import com.valrerix.actionpoint.adapter.UninstallListAdapter;
import com.valrerix.actionpoint.entity.InstalledAppInfo;
import com.valrerix.actionpoint.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user-installed apps (only the one named by the "packageName" extra when it is given)
 * and shows them, or the no-user-apps text when there are none.
 */
final class LoadUserAppsTask extends AsyncTask<Void, Void, List<InstalledAppInfo>> {

	private final AppUninstallActivity activity;

	LoadUserAppsTask(AppUninstallActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<InstalledAppInfo> doInBackground(Void... params) {
		PackageManager pm = activity.getPackageManager();
		List<InstalledAppInfo> list = new ArrayList<InstalledAppInfo>();
		for (ApplicationInfo app : pm.getInstalledApplications(0)) {
			// There are three skips: system apps, this app itself, and, when a package was asked
			// for, every other package. With packageName set to one game, for example, the result
			// holds at most that game.
			if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0
					|| app.packageName.equals(activity.getPackageName())
					|| (activity.packageName != null && !activity.packageName.equals(app.packageName))) {
				continue;
			}
			InstalledAppInfo info = new InstalledAppInfo();
			info.setAppName(String.valueOf(app.loadLabel(pm)));
			info.setPackageName(app.packageName);
			info.setIcon(app.loadIcon(pm));
			if (app.sourceDir != null) {
				// Only the base APK's byte length is counted, and FileSizeFormatter turns it into
				// a display string.
				info.setSize(FileSizeFormatter.format(new File(app.sourceDir).length()));
			}
			list.add(info);
		}
		return list;
	}

	@Override
	protected void onPostExecute(List<InstalledAppInfo> result) {
		if (activity.destroyed) {
			return;
		}
		if (result.isEmpty()) {
			activity.findViewById(R.id.ll_uninstall_list_container).setVisibility(View.GONE);
			TextView emptyView = (TextView) activity.findViewById(R.id.tv_on_empty_list);
			emptyView.setText(R.string.no_user_installed_app);
			emptyView.setVisibility(View.VISIBLE);
			return;
		}
		activity.adapter = new UninstallListAdapter(activity, result);
		ListView listView = (ListView) activity.findViewById(android.R.id.list);
		listView.setAdapter(activity.adapter);
		listView.setOnItemClickListener(activity.adapter);
	}
}

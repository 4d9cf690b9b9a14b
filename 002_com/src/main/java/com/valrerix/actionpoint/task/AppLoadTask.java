package com.valrerix.actionpoint.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;

import com.valrerix.actionpoint.model.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Loads the installed apps for the uninstaller: the user apps into the first list (message 89)
 * and the system apps into the second (message 90). This app itself is left out.
 */
public final class AppLoadTask extends AsyncTask<Void, Void, Void> {

	/** Set when the uninstaller closes: nothing is delivered. */
	public static boolean cancelled;

	private static boolean ready;

	private final Context context;
	private final Handler handler;
	private final ArrayList userList;
	private final ArrayList systemList;
	private final ArrayList foundUser = new ArrayList();
	private final ArrayList foundSystem = new ArrayList();

	public AppLoadTask(Context context, Handler handler, ArrayList userList, ArrayList systemList) {
		this.context = context;
		this.handler = handler;
		this.userList = userList;
		this.systemList = systemList;
		cancelled = false;
		ready = false;
	}

	/** True once the lists have been delivered. */
	public static boolean isReady() {
		return ready;
	}

	@Override
	protected Void doInBackground(Void... params) {
		PackageManager pm = context.getPackageManager();
		Iterator it = pm.getInstalledApplications(0).iterator();
		while (it.hasNext() && !cancelled) {
			ApplicationInfo appInfo = (ApplicationInfo) it.next();
			if (appInfo.packageName.equals(context.getPackageName())) {
				continue;
			}
			AppInfo app = new AppInfo();
			app.setName(appInfo.loadLabel(pm).toString());
			app.setIcon(appInfo.loadIcon(pm));
			app.setPackageName(appInfo.packageName);
			app.setPath(appInfo.sourceDir);
			if (appInfo.sourceDir != null) {
				app.setSize(new File(appInfo.sourceDir).length());
			}
			app.setSystemApp((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
			if (app.isSystemApp()) {
				foundSystem.add(app);
			} else {
				foundUser.add(app);
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (cancelled) {
			return;
		}
		userList.addAll(foundUser);
		handler.sendEmptyMessage(89);
		systemList.addAll(foundSystem);
		handler.sendEmptyMessage(90);
		ready = true;
	}
}

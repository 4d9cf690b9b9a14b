/*
 * Walks the external storage tree on the background thread, reads each APK file's package info and
 * sorts it by whether that package is installed. The results are held in the task's own lists and
 * are only appended to the caller's lists on the main thread. The static cancelled flag is shared
 * by every task: any part of the app can stop the scan, and each new task clears the flag.
 */
package com.valrerix.actionpoint.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.valrerix.actionpoint.model.AppInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Finds the APK files on the external storage and sorts them into two lists: those whose
 * package is installed (message 97) and the others (message 98).
 */
public final class ApkLoadTask extends AsyncTask<Void, Void, Void> {

	/** Set when the APK manager closes: the scan stops and nothing is delivered. */
	public static boolean cancelled;

	private final Context context;
	private final Handler handler;
	private final ArrayList installedList;
	private final ArrayList uninstalledList;
	/**
	 * Filled off the main thread, so the caller's lists stay untouched until onPostExecute.
	 */
	private final ArrayList foundInstalled = new ArrayList();
	private final ArrayList foundUninstalled = new ArrayList();

	public ApkLoadTask(Context context, Handler handler, ArrayList installedList,
			ArrayList uninstalledList) {
		this.context = context;
		this.handler = handler;
		this.installedList = installedList;
		this.uninstalledList = uninstalledList;
		// Clearing the static flag here also lets any earlier task that is still running go on.
		cancelled = false;
	}

	@Override
	protected Void doInBackground(Void... params) {
		scan(Environment.getExternalStorageDirectory());
		return null;
	}

	private void scan(File dir) {
		// listFiles gives null for an unreadable folder, which is then skipped.
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Checked before each entry, so a cancel unwinds the whole recursion quickly.
			if (cancelled) {
				return;
			}
			if (file.isDirectory()) {
				scan(file);
			} else if (file.getName().toLowerCase().endsWith(".apk")) {
				add(file);
			}
		}
	}

	private void add(File file) {
		PackageManager pm = context.getPackageManager();
		String path = file.getAbsolutePath();
		// Null when the file can't be parsed as a package, so it is skipped.
		PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
		if (archive == null) {
			return;
		}
		// The label and icon are read from the file itself.
		ApplicationInfo appInfo = archive.applicationInfo;
		// Pointing sourceDir at the archive makes loadLabel and loadIcon read the file's own
		// resources.
		appInfo.sourceDir = path;
		appInfo.publicSourceDir = path;
		AppInfo info = new AppInfo();
		info.setName(appInfo.loadLabel(pm).toString());
		info.setIcon(appInfo.loadIcon(pm));
		info.setPackageName(archive.packageName);
		info.setPath(path);
		info.setSize(file.length());
		info.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(file.lastModified())));
		try {
			// Only the package name is compared: any installed version counts as installed.
			pm.getPackageInfo(archive.packageName, 0);
			foundInstalled.add(info);
		} catch (PackageManager.NameNotFoundException e) {
			foundUninstalled.add(info);
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		if (cancelled) {
			return;
		}
		// Each list is filled before its message is sent, so the handler already sees the entries.
		installedList.addAll(foundInstalled);
		handler.sendEmptyMessage(97);
		uninstalledList.addAll(foundUninstalled);
		handler.sendEmptyMessage(98);
	}
}

package com.valrerix.actionpoint.model;

import android.graphics.drawable.Drawable;

/**
 * An app or an APK file as the APK manager and the uninstaller list it: label, icon, size in
 * bytes, date text, file path and package, and whether it is a system app.
 */
public class AppInfo {

	private String name;
	private String packageName;
	private String path;
	private String date;
	private long size;
	private Drawable icon;
	private boolean systemApp;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public boolean isSystemApp() {
		return systemApp;
	}

	public void setSystemApp(boolean systemApp) {
		this.systemApp = systemApp;
	}
}

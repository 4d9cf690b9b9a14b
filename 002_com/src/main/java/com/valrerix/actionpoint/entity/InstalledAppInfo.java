package com.valrerix.actionpoint.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the earlier screens list it: label, package, icon and the size of its
 * package file as text.
 */
public class InstalledAppInfo {

	private String appName;
	private String packageName;
	private Drawable icon;
	private String size;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}

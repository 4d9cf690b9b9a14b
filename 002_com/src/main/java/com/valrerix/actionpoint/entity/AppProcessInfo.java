package com.valrerix.actionpoint.entity;

import android.graphics.drawable.Drawable;

/**
 * The foreground app the game tools work on: its process id, package, label and icon.
 */
public class AppProcessInfo {

	private int pid;

	private String packageName;

	private String name;

	private Drawable icon;

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}

package com.valrerix.actionpoint.entity;

/**
 * A theme in ChangeThemeActivity's list: its package, its name and whether it is installed.
 */
public class InstalledAppItem {

	private String packageName;
	private String name;
	private boolean installed;

	public InstalledAppItem(String packageName, String name, boolean installed) {
		this.packageName = packageName;
		this.name = name;
		this.installed = installed;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getName() {
		return name;
	}

	public boolean isInstalled() {
		return installed;
	}

	public void setInstalled(boolean installed) {
		this.installed = installed;
	}
}

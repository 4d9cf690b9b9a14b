/*
 * Holds one boot receiver's component name, owning package, app label and enabled flag, and does
 * no work of its own. Until setEnabled is called the flag is false, and the other fields are null
 * until their setters run.
 */
package com.valrerix.actionpoint.entity;

/**
 * A receiver that starts its app at boot (BOOT_COMPLETED), with its enabled state.
 */
public class BootReceiverInfo {

	private String name;
	private String packageName;
	private String appLabel;
	private boolean enabled;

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

	public String getAppLabel() {
		return appLabel;
	}

	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}

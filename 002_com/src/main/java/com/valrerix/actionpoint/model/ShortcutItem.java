package com.valrerix.actionpoint.model;

import android.graphics.drawable.Drawable;

/**
 * A slot of the toolbar (type 0: link, 1: app package, 2: phone number, -1: empty), or an entry of
 * the panel arranged by DragActivity.
 */
public class ShortcutItem extends ActionItem {

	private String name;
	private String value;
	private boolean checked;
	private Drawable icon;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}
}

package com.valrerix.actionpoint.entity;

/**
 * An entry of the earlier favourite pickers: type 0 a link (value), 1 an app (packageName), 2 a
 * contact (value is the number). Selected marks an entry chosen for a slot.
 */
public class FavouriteItem {

	private int type;
	private String name;
	private String packageName;
	private String value;
	private boolean selected;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

package com.valrerix.actionpoint.model;

/**
 * An entry of the panel: its type is the action code (76 to 83), or -1 for an unassigned entry.
 */
public class ActionItem {

	private int type = -1;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}

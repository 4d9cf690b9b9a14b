package com.valrerix.actionpoint.entity;

/**
 * A tool of the toolbox: its name and its type (1 process manager, 12 screenshot settings, ...).
 * The fixed row of the toolbox screen has no type.
 */
public class ToolboxItem {

	private String name;
	private Integer type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}

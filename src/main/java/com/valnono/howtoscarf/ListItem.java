package com.valnono.howtoscarf;

/**
 * One row of the main list: a style's icon with its name and description.
 */
public class ListItem {
	private int icon;
	private String name;
	private String description;

	public ListItem(int icon, String name, String description) {
		this.icon = icon;
		this.name = name;
		this.description = description;
	}

	public int getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}

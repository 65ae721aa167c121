/*
 * Holds one catalog entry and orders entries by name.
 */
package com.ls.gamesupport.otherapps;

public class Application2 implements Comparable {

	private String packageName;
	private String name;
	private String iconUrl;
	/**
	 * Set from the paid tag, and OtherAppsActivity uses it to choose the paid or free tab.
	 */
	private boolean paid;
	private boolean related;
	
	/**
	 * Casts without checking, so comparing with anything but an Application2 throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object other) {
		return compareByName((Application2)other);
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

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public boolean isPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public boolean isRelated() {
		return related;
	}

	public void setRelated(boolean related) {
		this.related = related;
	}

	/**
	 * Uses case-sensitive String order on UTF-16 units, so Zeta sorts before alpha, and both names
	 * must be non-null.
	 */
	public int compareByName(Application2 other) {
		return name.compareTo(other.name);
	}

	@Override
	public String toString() {
		return name;
	}

}

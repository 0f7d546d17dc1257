// Stand-in for a Bukkit item's meta data.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String name;

	public String getDisplayName() { return name; }
	public void setDisplayName(String n) { name = n; }
}

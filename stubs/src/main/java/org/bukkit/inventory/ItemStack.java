// Stand-in for a Bukkit item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short damage;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public short getDurability() { return damage; }
	public void setDurability(short d) { damage = d; }
	/**
	 * Returns the stack's own meta, unlike Bukkit, which returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public boolean setItemMeta(ItemMeta m) { meta = m; return true; }
	public String toString() { return amount + " " + type + " " + meta.getDisplayName() + ", damage " + damage; }
}

// Stand-in for a Bukkit player: prints what the plug-in gives them and keeps it for tests.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	public Player killer;
	public final List<String> messages = new ArrayList<>();
	public final List<PotionEffect> effects = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private final Inventory inventory = new Inventory();

	public Player(String name) { this.name = name; }

	public String getName() { return name; }
	public Player getKiller() { return killer; }
	/**
	 * Gives a new empty location on each call, unlike Bukkit, which gives the player's real
	 * position.
	 */
	public Location getLocation() { return new Location(); }
	public Inventory getInventory() { return inventory; }

	public void sendMessage(String m) {
		say("reads: " + m);
		messages.add(m);
	}

	public boolean addPotionEffect(PotionEffect e) {
		say("gets effect " + e);
		return effects.add(e);
	}

	public void playSound(Location l, Sound s, float volume, float pitch) {
		say("hears " + s);
		sounds.add(s);
	}

	private void say(String s) { System.out.println("[" + name + "] " + s); }

	public class Inventory {
		public final List<ItemStack> items = new ArrayList<>();
		private final ItemStack[] armour = new ItemStack[4];

		/**
		 * Appends each stack as a new entry, unlike Bukkit, which merges matching stacks and
		 * returns leftovers.
		 */
		public void addItem(ItemStack... add) {
			for (ItemStack i : add) {
				say("gets " + i);
				items.add(i);
			}
		}

		public ItemStack getHelmet() { return armour[0]; }
		public ItemStack getChestplate() { return armour[1]; }
		public ItemStack getLeggings() { return armour[2]; }
		public ItemStack getBoots() { return armour[3]; }
		public void setHelmet(ItemStack i) { wear(0, i); }
		public void setChestplate(ItemStack i) { wear(1, i); }
		public void setLeggings(ItemStack i) { wear(2, i); }
		public void setBoots(ItemStack i) { wear(3, i); }

		private void wear(int slot, ItemStack i) {
			say("wears " + i);
			armour[slot] = i;
		}
	}
}

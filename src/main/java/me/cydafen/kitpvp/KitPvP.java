/*
 * Gives each player one iron kit on a command and, on enable, writes the default config and
 * registers the Killstreak listener with this plugin. The shared Kits set records who holds a kit,
 * so a second request is refused until that player is taken out of it.
 */
package me.cydafen.kitpvp;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in: writes the default config, registers the kill streak listener and gives kits on /kit.
 */
public class KitPvP extends JavaPlugin {
	
	/**
	 * Public so that code holding this plugin, such as the Killstreak listener it is handed, can
	 * read and change who holds a kit; the test sees it cleared after 20 kills.
	 */
	public Kits kits = new Kits();

	@Override
	public void onEnable() {
		// Copies the bundled config.yml only when none exists, so kill streaks saved by an earlier
		// run are kept.
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new Killstreak(this), this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get false, which Bukkit answers by showing the
		// command's usage.
		if (!(sender instanceof Player))
			return false;
		Player p = (Player) sender;
		if (kits.hasAKit(p)) {
			p.sendMessage("§cYou already have a kit!");
			return true;
		}
		p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
		p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		p.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		p.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		// The player is recorded only after the items are given, so a repeat call hits the check
		// above and gets nothing.
		kits.addToKitTracker(p);
		p.sendMessage("§aYou have been given a kit!");
		return true;
	}
}

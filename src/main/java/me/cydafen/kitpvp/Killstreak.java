/*
 * Tracks each player's current kill streak in the plugin config under "killstreaks.<player name>"
 * and rewards killers when they reach set counts. On every player death the victim's streak goes
 * back to zero. If another player made the kill, that killer's count rises by one and is checked
 * against 3, 5, 7, 10, 15 and 20, each granting some mix of effects, items, messages and a Vault
 * deposit; from 21 on, every kill repeats a short effect bundle. The economy provider is looked up
 * only in the constructor, so one must already be registered when this listener is built.
 */
package me.cydafen.kitpvp;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Killstreak implements Listener {
	
	/**
	 * Supplies the config that stores streaks and reward amounts, plus the kit tracker used at a
	 * streak of 20.
	 */
	private KitPvP plugin;

	public Killstreak(KitPvP plugin) {
		this.plugin = plugin;
		// getRegistration returns null when no plugin provides an Economy; econ is static, so each
		// construction that finds a provider replaces it for every instance.
		RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
		if (rsp != null)
			econ = rsp.getProvider();
	}
	
	/**
	 * Set only by the constructor, and only when an economy provider is registered at that moment;
	 * otherwise it stays null and no money is paid.
	 */
	private static Economy econ = null;
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		
		Player victim = e.getEntity();
		Player killer = e.getEntity().getKiller();
		
		// The victim is reset before the killer check, so deaths from any cause end a streak.
		setPlayerKillStreaks(victim, 0);
		// Deaths not caused by a player only reset the victim's streak
		if (killer == null)
			return;
		// Every getPlayerKillStreaks call re-reads the config. For example, a stored 2 becomes 3
		// here, and the == 3 block below fires; the milestones are exact matches, so at most one
		// of them runs per kill.
		setPlayerKillStreaks(killer, getPlayerKillStreaks(killer) + 1);
		killer.sendMessage("§eYou now have killed §a" + getPlayerKillStreaks(killer) + "§e player(s)!");
		
		if (getPlayerKillStreaks(killer) == 3) {
			// Amplifier 0 is level I, and 999999999 ticks is about 578 days at 20 ticks per
			// second.
			killer.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999999, 0));
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			Bukkit.broadcastMessage("§a" + killer.getName() + " §6has come up with a §a3 §6killstreak!");
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-3-KillStreak"));
			// r is null when no economy was found, so the payment message is sent only after a
			// deposit that reports success. The amount is read from config once for the deposit
			// and again for the message.
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-3-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
		
		if (getPlayerKillStreaks(killer) == 5) {
			killer.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 999999999, 0));
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			Bukkit.broadcastMessage("§a" + killer.getName() + " §6is on a §a5§6 killstreak, so watch out!");
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-5-KillStreak"));
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-5-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
			
		if (getPlayerKillStreaks(killer) == 7) {
			// Three snowballs renamed "Grenade"; the §r code clears the default formatting of the
			// name.
			ItemStack grenades = new ItemStack(Material.SNOW_BALL, 3);
			ItemMeta meta = grenades.getItemMeta();
			meta.setDisplayName("§rGrenade");
			grenades.setItemMeta(meta);
			killer.getInventory().addItem(grenades);
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			killer.sendMessage("§aEnjoy your rewards, use them wisely, though.");
			Bukkit.broadcastMessage("§a" + killer.getName() + " §6is on a killer §a7§6 killstreak, watch out!");
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-7-KillStreak"));
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-7-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
		
		if (getPlayerKillStreaks(killer) == 10) {
			// These getters return null for empty slots, which is why each stack is null-checked
			// before repair.
			ItemStack helm = killer.getInventory().getHelmet();
			ItemStack chest = killer.getInventory().getChestplate();
			ItemStack legs = killer.getInventory().getLeggings();
			ItemStack boots = killer.getInventory().getBoots();
			// Durability counts damage taken, so 0 means fully repaired
			if (helm != null)
				helm.setDurability((short) 0);
			if (chest != null)
				chest.setDurability((short) 0);
			if (legs != null)
				legs.setDurability((short) 0);
			if (boots != null)
				boots.setDurability((short) 0);
			// The repaired stacks are written back into their slots; a null slot is set back to
			// null and stays empty.
			killer.getInventory().setHelmet(helm);
			killer.getInventory().setChestplate(chest);
			killer.getInventory().setLeggings(legs);
			killer.getInventory().setBoots(boots);
			killer.sendMessage(
					"§6You are on a great 10 kill streak!! Keep going! You have been rewarded by having your §aarmour fixed§6, and §ahaste §aadded!");
			killer.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 999999999, 0));
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			Bukkit.broadcastMessage("§a" + killer.getName()
					+ " §6is on an epic 10 killstreak! Keep him out of your way, or you might get mauled!");
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-10-KillStreak"));
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-10-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
		
		if (getPlayerKillStreaks(killer) == 15) {
			// 400 ticks is 20 seconds, all at level I. HEAL is an instant effect, so its duration
			// has no effect.
			killer.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 400, 0));
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			Bukkit.broadcastMessage(
					"§a" + killer.getName() + " §6is on a §aMASSACRE§6!! Stay the hell outta his way!");
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-15-KillStreak"));
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-15-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
		
		if (getPlayerKillStreaks(killer) == 20) {
			// A killer with no kit gets nothing at 20: the method returns before the eggs, message
			// and money.
			if (!plugin.kits.hasAKit(killer))
				return;
			plugin.kits.takeFromKitTracker(killer);
			killer.getInventory().addItem(new ItemStack(Material.EGG, 5));
			killer.sendMessage("§aYou have permission to you a new kit!");
			killer.sendMessage("§6You have been given some §aFire Grenades§6!");
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
			//Money Code
			EconomyResponse r = econ == null ? null : econ
					.depositPlayer(killer.getName(), plugin.getConfig().getInt("Money-To-Give-On-20-KillStreak"));
			if (r != null && r.transactionSuccess())
				killer.sendMessage("§6You have recieved §a$"
						+ plugin.getConfig().getInt("Money-To-Give-On-20-KillStreak") + "§6 for killing §a"
						+ victim.getName());
			//End Money Code
		}
		
		// From 21 kills onward, each further kill reapplies the 20-second bundle from the 15
		// streak, with no broadcast or money.
		if (getPlayerKillStreaks(killer) > 20) {
			killer.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.HEAL, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 400, 0));
			killer.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 400, 0));
			killer.playSound(killer.getLocation(), Sound.LEVEL_UP, 1, 1);
		}

		
	}

	public int getPlayerKillStreaks(Player p) {
		// getInt yields 0 when the path is missing, so a player with no stored entry counts as a
		// zero streak.
		return plugin.getConfig().getInt("killstreaks." + p.getName());

	}

	public void setPlayerKillStreaks(Player p, int streaks) {
		// Entries are keyed by player name, so a renamed player starts a new entry.
		plugin.getConfig().set("killstreaks." + p.getName(), streaks);
		// The config is written to disk on every change, which happens twice for a death caused by
		// a player: once for the victim and once for the killer.
		plugin.saveConfig();
	}
	
	public void clearPlayerKillStreaks(Player p) {
		// Setting the path to null removes the entry, so later reads return 0. Unlike
		// setPlayerKillStreaks, this does not save, so the removal reaches disk only when the
		// config is saved elsewhere.
		plugin.getConfig().set("killstreaks." + p.getName(), null);
		}
}

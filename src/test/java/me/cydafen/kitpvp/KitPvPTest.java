/*
 * Drives the plug-in through the StandInServer helpers: it fakes deaths and /kit calls, then
 * checks messages, effects, items, bank balances and the saved config.yml. The helpers share the
 * server's static players, bank and plugin, and start() replaces all of them, so a Player fetched
 * before a restart is a different object from one fetched after.
 */
package me.cydafen.kitpvp;

import static org.junit.Assert.*;
import static standin.StandInServer.*;

import java.io.File;
import java.nio.file.Files;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Test;

public class KitPvPTest {
	
	private static final File file = new File("plugins/KitPvP/config.yml");

	@Before
	public void startServer() throws Exception {
		// Deleting first makes start() copy the bundled config again, so no streaks or money
		// setting carry over between tests.
		file.delete();
		start();
	}

	private static String saved() throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	private static String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	/**
	 * Each round has Alex kill Bob, so Alex's streak climbs by n while Bob's is reset on every
	 * death.
	 */
	private static Player kills(int n) throws Exception {
		for (int i = 0; i < n; i++)
			die("Alex", "Bob");
		return player("Alex");
	}

	private static void kit(Player p) {
		plugin.onCommand(p, new Command(), "kit", new String[0]);
	}

	@Test
	public void startWritesDefaultConfig() throws Exception {
		assertTrue(saved().startsWith("Money-To-Give-On-3-KillStreak: 10"));
	}

	@Test
	public void killsCountDeathsResetAndStreaksSurviveRestart() throws Exception {
		die("Bob", "Carl");
		die("Alex", "Bob");
		// A death with no killer resets Alex to 0, so the two kills below end at 2.
		die(null, "Alex");
		assertEquals("§eYou now have killed §a2§e player(s)!", last(kills(2)));
		assertTrue(saved().contains("killstreaks.Bob: 0") && saved().contains("killstreaks.Alex: 2"));
		start();
		// The restart made a new Alex with no messages, so the first message shows the reloaded 2
		// plus this kill, which is 3.
		assertEquals("§eYou now have killed §a3§e player(s)!", kills(1).messages.get(0));
	}

	@Test
	public void walkTo21RewardsEachTier() throws Exception {
		Player a = player("Alex");
		kit(a);
		a.getInventory().getHelmet().setDurability((short) 40);
		kills(3);
		assertEquals(PotionEffectType.SPEED, a.effects.get(0).getType());
		assertEquals("§6You have recieved §a$10§6 for killing §aBob", last(a));
		kills(2);
		assertEquals(PotionEffectType.INCREASE_DAMAGE, a.effects.get(1).getType());
		kills(2);
		// Index 0 holds the kit sword and armour sits in its own slots, so the grenades land at
		// index 1.
		ItemStack g = a.getInventory().items.get(1);
		assertEquals("SNOW_BALL 3 §rGrenade", g.getType() + " " + g.getAmount() + " " + g.getItemMeta().getDisplayName());
		kills(3);
		assertEquals(0, a.getInventory().getHelmet().getDurability());
		assertEquals(PotionEffectType.FAST_DIGGING, a.effects.get(2).getType());
		kills(5);
		assertEquals(14, a.effects.size());
		assertEquals(400, a.effects.get(13).getDuration());
		kills(5);
		assertFalse(((KitPvP) plugin).kits.hasAKit(a));
		assertEquals("EGG 5", a.getInventory().items.get(2).getType() + " " + a.getInventory().items.get(2).getAmount());
		// With a kit, 20 kills end at 285, which is 100 above the 185 a player without a kit gets
		// in the next test.
		assertEquals(285, bank.balances.get("Alex"), 0);
		// The 21st kill adds effects and a sound but no money.
		kills(1);
		assertEquals(25, a.effects.size());
		assertEquals(7, a.sounds.size());
		assertEquals(285, bank.balances.get("Alex"), 0);
	}

	@Test
	public void twentyWithoutKitGivesNoEggsNoMoney() throws Exception {
		assertEquals(1, kills(20).getInventory().items.size());
		assertEquals(185, bank.balances.get("Alex"), 0);
	}

	@Test
	public void kitIsGivenThenRefused() {
		Player a = player("Alex");
		kit(a);
		assertEquals(Material.IRON_BOOTS, a.getInventory().getBoots().getType());
		kit(a);
		assertEquals(1, a.getInventory().items.size());
		assertEquals("§cYou already have a kit!", last(a));
	}

	@Test
	public void refusedDepositOrNoEconomyPaysAndSaysNothing() throws Exception {
		Files.write(file.toPath(), "Money-To-Give-On-3-KillStreak: -5".getBytes());
		start();
		assertEquals("§eYou now have killed §a3§e player(s)!", last(kills(3)));
		assertNull(bank.balances.get("Alex"));
		Bukkit.getServicesManager().register(Economy.class, null);
		// Only checks that building a listener against a null provider does not throw; it is not
		// registered, so the deaths below still reach the listener from start().
		new Killstreak((KitPvP) plugin);
		die(null, "Alex");
		assertEquals("§eYou now have killed §a3§e player(s)!", last(kills(3)));
	}

	@Test
	public void setSavesAtOnceAndClearRemovesKeyInMemory() throws Exception {
		Killstreak k = (Killstreak) Bukkit.getPluginManager().listeners.get(0);
		Player a = player("Alex");
		k.setPlayerKillStreaks(a, 5);
		k.clearPlayerKillStreaks(a);
		assertEquals(0, k.getPlayerKillStreaks(a));
		// The file already holds 5 because set saves at once, while clear only dropped the key in
		// memory until saveConfig runs.
		assertTrue(saved().contains("killstreaks.Alex: 5"));
		plugin.saveConfig();
		assertFalse(saved().contains("killstreaks.Alex"));
	}
}

// Stand-in for a Bukkit server: enables the plug-in that plugin.yml names, then turns console lines into deaths and commands.
package standin;

import java.util.*;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	public static final Map<String, Player> players = new HashMap<>();
	public static Bank bank;
	public static JavaPlugin plugin;

	public static void start() throws ReflectiveOperationException {
		players.clear();
		Bukkit.getPluginManager().listeners.clear();
		bank = new Bank();
		Bukkit.getServicesManager().register(Economy.class, bank);
		plugin = (JavaPlugin) Class.forName(JavaPlugin.yml("main")).newInstance();
		plugin.onEnable();
		System.out.println("[Server] enabled " + JavaPlugin.yml("name"));
	}

	public static Player player(String name) { return players.computeIfAbsent(name, Player::new); }

	public static void die(String killer, String victim) throws ReflectiveOperationException {
		player(victim).killer = killer == null ? null : player(killer);
		// Only fires the event, so the victim keeps items and health, unlike a Bukkit death, which
		// drops the inventory unless the world keeps it.
		Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(player(victim)));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		start();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w.length == 3 && w[0].equals("kill"))
				die(w[1], w[2]);
			else if (w.length == 2 && w[0].equals("die"))
				die(null, w[1]);
			else if (w.length == 2 && w[1].equals("/kit"))
				plugin.onCommand(player(w[0]), new Command(), "kit", new String[0]);
			else
				System.out.println("[Server] lines: kill KILLER VICTIM | die VICTIM | PLAYER /kit");
		}
	}
}

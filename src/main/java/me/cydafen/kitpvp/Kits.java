package me.cydafen.kitpvp;

import java.util.HashSet;

import org.bukkit.entity.Player;

/**
 * The names of the players who have taken a kit.
 */
public class Kits {
	
	private HashSet<String> players = new HashSet<String>();

	public boolean hasAKit(Player p) {
		return players.contains(p.getName());
	}

	public void addToKitTracker(Player p) {
		players.add(p.getName());
	}

	public void takeFromKitTracker(Player p) {
		players.remove(p.getName());
	}
}

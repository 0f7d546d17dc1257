// Stand-in for Bukkit's player death event.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private final Player p;

	public PlayerDeathEvent(Player p) { this.p = p; }
	public Player getEntity() { return p; }
}

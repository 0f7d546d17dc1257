// Stand-in for Vault's economy service.
package net.milkbowl.vault.economy;

public interface Economy {
	EconomyResponse depositPlayer(String player, double amount);
}

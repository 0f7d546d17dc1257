// Stand-in for the economy plug-in that a server runs under Vault: balances per player name, in memory.
package standin;

import java.util.*;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

public class Bank implements Economy {
	public final Map<String, Double> balances = new HashMap<>();

	public EconomyResponse depositPlayer(String player, double amount) {
		if (amount < 0) {
			System.out.println("[Economy] refused $" + amount + " for " + player);
			return new EconomyResponse(false);
		}
		balances.merge(player, amount, Double::sum);
		System.out.println("[Economy] " + player + " now has $" + balances.get(player));
		return new EconomyResponse(true);
	}
}

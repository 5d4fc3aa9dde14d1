// Stand-in for Vault.
package net.milkbowl.vault.economy;
public interface Economy {
	EconomyResponse withdrawPlayer(org.bukkit.OfflinePlayer player, double amount);
	String format(double amount);
}

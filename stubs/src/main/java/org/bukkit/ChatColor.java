// Stand-in.
package org.bukkit;
public class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Bukkit lowercases the code letter.
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}

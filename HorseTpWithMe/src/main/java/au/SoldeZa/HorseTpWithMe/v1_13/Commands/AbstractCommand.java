/*
 * Gives the plug-in's commands one gate in front of execute. The player-only check runs before the
 * permission check, so a console sender on a player-only command gets "For players only!" whatever
 * its permissions.
 */
package au.SoldeZa.HorseTpWithMe.v1_13.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

// Runs execute for holders of the permission, and for the console only where allowed.
public abstract class AbstractCommand implements CommandExecutor {
	private final String name;
	private final String permission;
	private final boolean console;
	
	public AbstractCommand(String name, String permission, boolean console) {
		this.name = name;
		this.permission = permission;
		this.console = console;
	}
	
	public String getName() {
		return name;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		if (!console && !(cs instanceof Player)) {
			cs.sendMessage("§7[§2HorseTpWithMe§7] §cFor players only!");
		} else if (!cs.hasPermission(permission)) {
			cs.sendMessage("§7[§2HorseTpWithMe§7] §cYou have no permission!");
		} else {
			execute(cs, args);
		}
		// Returning true even on refusal keeps Bukkit from also sending the command's usage text.
		return true;
	}
	
	public abstract void execute(CommandSender cs, String[] args);
}

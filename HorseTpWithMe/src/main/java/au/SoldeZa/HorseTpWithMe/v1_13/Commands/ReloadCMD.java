/*
 * Handles the horsetpwithmereload command by reloading the shared Configuration instance and then
 * confirming to the sender.
 */
package au.SoldeZa.HorseTpWithMe.v1_13.Commands;

import au.SoldeZa.HorseTpWithMe.v1_13.Configuration;

import org.bukkit.command.CommandSender;

public class ReloadCMD extends AbstractCommand {
	public ReloadCMD() {
		super("horsetpwithmereload", "horsetpwithme.reload", true);
	}

	@Override
	public final void execute(CommandSender cs, String[] args) {
		Configuration.getInstance().reloadConfig();
		// The § codes are Minecraft chat colour codes.
		cs.sendMessage("§7[§2HorseTpWithMe§7] §aFiles Reloaded!");
	}
}

/*
 * Shows a sender with the seepuh permission every pending entry in the players-hack store, one
 * framed message per entry with the lowercased name and its reason. If the store is empty, the
 * Error_SeePUH message is sent instead.
 */
package Rentenix.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandSeePuh implements CommandExecutor{
    
	Main plugin;
	public CommandSeePuh(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String error_seepuh = plugin.getConfig().getString("Error_SeePUH").replace('&', '§');
      
		if (cmd.getName().equalsIgnoreCase("seepuh")) {
			// Without the permission, or with any argument, nothing is sent but true is still
			// returned.
			if (sender.hasPermission("seepuh.nxtorplugin")&&args.length==0) {
			// getKeys(false) returns only top-level keys, which are the player names that
			// CommandPUH writes.
			for (String key: Main.getPlayersHack().getKeys(false)){
				sender.sendMessage("\n§7===============§bNxtorPlugin§7===============\n§eFormat: "
						+ "§9Target §7- "
						+ "§9Reason\n§bWaiting for an answer for the following report:\n"
						+ "§e"+key+" §7- §e"+Main.getPlayersHack().getString(key)+'\n'+"§7===============§bNxtorPlugin§7===============");
			}
			if (Main.getPlayersHack().getKeys(false).isEmpty()) {
				sender.sendMessage(prefix + error_seepuh);
			}
			
			} 

		return true;}
	return false;
	}}

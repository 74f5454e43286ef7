/*
 * Handles the "puh" command, which records a named online player and an optional reason in the
 * players-hack store that Main holds, then saves that store. Message texts come from the plugin
 * config, with '&' turned into '§' colour codes. Entries are keyed by the lowercased player name,
 * and CommandSeePuh and CommandRPR use the same key form to list and remove them.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandPUH implements CommandExecutor{
     
	Main plugin;
	public CommandPUH(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Every message is read from the current config on each call, before any argument is
		// checked.
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String message_puh = plugin.getConfig().getString("Message_PUH").replace('&', '§');
		String offline_player_invsee = plugin.getConfig().getString("Offline_Player_Invsee").replace('&', '§');
		String wrong_use_puh = plugin.getConfig().getString("Wrong_Use_PUH").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		// Only the label "puh" goes on; any other label, such as an alias, ends the command with
		// true and no message.
		if(!label.equalsIgnoreCase("puh")) {
			return true;
		}		
		if (!sender.hasPermission("puh.nxtorplugin")) {
			sender.sendMessage(prefix + not_permissions);
			return true;
		}
		// With no target name, the sender gets only the usage message.
		if (args.length==0) {
			if (sender.hasPermission("puh.nxtorplugin")) {
				sender.sendMessage(prefix + wrong_use_puh);
			}
			if (args.length==1) {
				sender.sendMessage(prefix + wrong_use_puh);
			}  
			return true;
		}
		// Bukkit.getPlayer also matches a leading part of an online name, so "ste" can match
		// "Steve"; the full name from target.getName() is what gets stored.
		Player target = Bukkit.getPlayer(args[0]);
		if(target==null) {
			sender.sendMessage(prefix+offline_player_invsee.replace("%target%", args[0]));
			return true;
		}
		
		// The words after the name are joined with spaces and trimmed, so "/puh Steve fly hack"
		// stores "fly hack"; with no words, an empty string is stored.
		StringBuilder reason = new StringBuilder();
		for(int i = 1; i<args.length; i++) {
			reason.append(args[i] + " ");
		}
		
		sender.sendMessage(prefix + message_puh.replace("%target%", target.getName()));
		// The key is lowercased, and any earlier entry for the same player is overwritten.
		Main.getPlayersHack().set(target.getName().toLowerCase(), reason.toString().trim());
		Main.savePlayersHack();
		return true;

	}
}

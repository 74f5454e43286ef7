/*
 * Handles the clear-chat command. A sender without clearchat.nxtorplugin gets the configured
 * Prefix and Not_Permissions texts, with & turned into §. Any other sender, the console included,
 * makes the plugin's ClearChatPlayers run with 100 and the sender's name. Both branches return
 * true, so the server never prints the usage.
 */
package Rentenix.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandClearChat implements CommandExecutor {
	
	Main plugin;
	public CommandClearChat(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		if(!sender.hasPermission("clearchat.nxtorplugin")) {
			sender.sendMessage(prefix+not_permissions);
			return true;
		}
		plugin.ClearChatPlayers(100, sender.getName());
		return true;
	}

}

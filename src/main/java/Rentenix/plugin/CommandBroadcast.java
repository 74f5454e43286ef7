/*
 * Sends an announcement built from the command's arguments to every player, using the configured
 * message format, for senders with broadcast.nxtorplugin.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandBroadcast implements CommandExecutor{
	
	Main plugin;
	
	public CommandBroadcast(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_broadcast = this.plugin.getConfig().getString("Wrong_Use_Broadcast").replace('&', '§');
		String broadcast_message = this.plugin.getConfig().getString("Broadcast_Message").replace('&', '§');
		
		// Returns false only when the label is not "broadcast", and Bukkit then shows the
		// command's usage.
		if(label.equalsIgnoreCase("broadcast")) {
			if(sender.hasPermission("broadcast.nxtorplugin")) {
				if(args.length == 0) {
					sender.sendMessage(prefix + wrong_use_broadcast);
					return true;
				}
				String msg = "";
				// Joins the arguments with single spaces, so "/broadcast hello world" fills %msg%
				// with "hello world".
				for(String word : args) {
					if(msg != "")msg += " ";
						msg += word;
					}
				// The second replace also converts '&' typed in the message itself, so senders can
				// colour their text; no prefix is added here.
				Bukkit.broadcastMessage(broadcast_message.replace("%msg%", msg).replace('&', '§'));
				return true;
			}else {
				sender.sendMessage(prefix + not_permissions);
				return true;
			}	
		}
		return false;
	}

}

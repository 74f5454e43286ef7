/*
 * Flips a global chat-enabled flag, tells the sender the new state and broadcasts it to every
 * player. The flag is a public static field, so one value is shared by all instances and can be
 * read from other classes. The console can toggle it without a check, while players need
 * chat.nxtorplugin.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandChat implements CommandExecutor{
	
	Main plugin;
	
	public CommandChat(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Starts true, and each successful call inverts it, whichever branch runs.
	 */
	public static boolean chat = true;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		 String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		 String chat_enabled = this.plugin.getConfig().getString("Chat_Enabled").replace('&', '§');
		 String chat_disabled = this.plugin.getConfig().getString("Chat_Disabled").replace('&', '§');
		 String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		 String broadcast_chat_disabled = this.plugin.getConfig().getString("Broadcast_Chat_Disabled").replace('&', '§');
		 String broadcast_chat_enabled = this.plugin.getConfig().getString("Broadcast_Chat_Enabled").replace('&', '§');
		
		// Non-player senders, such as the console, skip the permission check entirely.
		if (!(sender instanceof Player)) {
			if(chat) {
				chat = false;
				sender.sendMessage(prefix + chat_disabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_disabled);
			}else {
				chat = true;
				sender.sendMessage(prefix + chat_enabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_enabled);
				}
		}else {
			Player p = (Player) sender;
			
			if(!p.hasPermission("chat.nxtorplugin")) {
				p.sendMessage(prefix + not_permissions);
				return true;
			}
			
			// Same flip as the console branch: true becomes false with the disabled messages, and
			// false becomes true with the enabled ones.
			if (chat) {
				chat = false;
				p.sendMessage(prefix + chat_disabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_disabled);
			} else {
				chat = true;
				p.sendMessage(prefix + chat_enabled);
				Bukkit.broadcastMessage(prefix + broadcast_chat_enabled);
			}
		}
		
		return true;	
	}
}

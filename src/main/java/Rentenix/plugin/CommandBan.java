/*
 * Handles the ban command. A permitted sender names an online player and gives a reason. The
 * player is kicked with a message naming who banned them and why, the sender gets a confirmation,
 * and everyone sees a broadcast. The banner and reason are then written under the player's name in
 * the bans store, which is saved.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandBan implements CommandExecutor{
	
	Main plugin;
	
	public CommandBan(Main plugin) {
		this.plugin = plugin;
		// Creating the object registers it as the executor for "ban", so constructing it is all
		// the wiring this command needs.
		plugin.getCommand("ban").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		 // Each message is read from the config on every call and '&' is turned into '§', so '&'
		 // colour codes in the config show as Minecraft formatting.
		 String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		 String wrong_use_ban = this.plugin.getConfig().getString("Wrong_Use_Ban").replace('&', '§');
		 String broadcast_message_ban = this.plugin.getConfig().getString("Broadcast_Message_Ban").replace('&', '§');
		 String offline_player_ban = this.plugin.getConfig().getString("Offline_Player_Ban").replace('&', '§');
		 String message_admin_ban = this.plugin.getConfig().getString("Message_Admin_Ban").replace('&', '§');
		 String message_player_ban = this.plugin.getConfig().getString("Message_Player_Ban").replace('&', '§');
		 String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		
		if(label.equalsIgnoreCase("ban")) {
			// With no arguments only a permitted sender gets the usage hint; anyone else gets no
			// reply.
			if(args.length == 0) {
				if(sender.hasPermission("ban.nxtorplugin")) {
					sender.sendMessage(prefix + wrong_use_ban);
				}
				
			}
			else if(args.length >= 2) {
				
				if(!sender.hasPermission("ban.nxtorplugin")) {
					sender.sendMessage(prefix + not_permissions);
					return true;
				}
				
				Player p = Bukkit.getPlayer(args[0]);
				
				if(p == null) {
					sender.sendMessage(prefix + offline_player_ban.replace("%target%", args[0]));
					return true;
				}
				
				StringBuilder reason = new StringBuilder();
				
				// Every argument after the name is appended with a trailing space, and trim drops
				// the last one, so "/ban Steve griefing spawn" gives the reason "griefing spawn".
				for (int i = 1; i < args.length; i++) {
					reason.append(args[i]+ " ");
				}
				
				// Any non-player sender, such as the console, is recorded and shown as "Console".
				String banner = "Console";
				
				if(sender instanceof Player) {
					banner = sender.getName();
				}
				
				p.kickPlayer(prefix + message_player_ban.replace("%admin%", banner).replace("%reason%", reason.toString().trim()));
				sender.sendMessage(prefix + message_admin_ban.replace("%target%", p.getName()));
				Bukkit.broadcastMessage(prefix + broadcast_message_ban.replace("%reason%", reason.toString().trim()).replace("%target%", p.getName()).replace("%admin%", banner));
				
				// Entries are keyed by the player's current name, for example
				// banned_players.Steve.banner and banned_players.Steve.reason.
				Main.getBans().set("banned_players." + p.getName() + ".banner", banner);
				Main.getBans().set("banned_players." + p.getName() + ".reason", reason.toString().trim());

				Main.saveBans();
			}
			else {
				sender.sendMessage(prefix + wrong_use_ban);
			}
		}
		
		return true;
	}

}

/*
 * Toggles whether a player is on a mute list, which holds player names in a shared static list.
 * Each mute call with one name either removes that name from the list, which unmutes, or adds it,
 * which mutes. The sender is then told the result and the change is broadcast to the server.
 * Player senders need mute.nxorplugin, while console senders skip that check and follow the same
 * toggle. Every message comes from the plugin config with '&' colour codes converted.
 */
package Rentenix.plugin;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandMute implements CommandExecutor {
	
	Main plugin;
	
	 public CommandMute(Main plugin)
	  {
	    this.plugin = plugin;
	    // The constructor registers this object as executor of the mute command, so mute must be
	    // declared for the plugin when it is built.
	    plugin.getCommand("mute").setExecutor(this);
	  }
	 
     /**
      * Public and static so other code can check a name against it; it lives only in memory and
      * starts empty each time the class is loaded.
      */
     public static ArrayList<String> not_allowed_to_chat = new ArrayList<String>();

	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		
		String prefix =this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		String wrong_use_mute = this.plugin.getConfig().getString("Wrong_Use_Mute").replace('&', '§');
		String broadcast_message_mute = this.plugin.getConfig().getString("Broadcast_Message_Mute").replace('&', '§');
		String broadcast_message_unmute = this.plugin.getConfig().getString("Broadcast_Message_Unmute").replace('&', '§');
		String offline_player_mute = this.plugin.getConfig().getString("Offline_Player_Mute").replace('&', '§');
		String message_admin_mute = this.plugin.getConfig().getString("Message_Admin_Mute").replace('&', '§');
		String message_admin_unmute = this.plugin.getConfig().getString("Message_Admin_Unmute").replace('&', '§');

		
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (player.hasPermission("mute.nxorplugin")) {
                // Exactly one argument is required; zero or several get the usage text.
                if (args.length == 1) {
                	
                    try {
                        // getPlayerExact gives null when no online player has exactly that name,
                        // and the getName call on null then throws NullPointerException, caught
                        // below.
                        Player targetPlayer = Bukkit.getPlayerExact(args[0]);
                        // The contains check makes the command a toggle: "/mute Steve" twice mutes
                        // and then unmutes.
                        if (not_allowed_to_chat.contains(targetPlayer.getName())) {
                            not_allowed_to_chat.remove(targetPlayer.getName());
                            player.sendMessage(prefix + message_admin_unmute.replace("%target%", targetPlayer.getName()));
                            
                            Bukkit.broadcastMessage(prefix + broadcast_message_unmute.replace("%target%", targetPlayer.getName()).replace("%admin%", sender.getName()));

                          
                        } else {
                            not_allowed_to_chat.add(targetPlayer.getName());
                            player.sendMessage(prefix + message_admin_mute.replace("%target%", targetPlayer.getName()));
                        	Bukkit.broadcastMessage(prefix + broadcast_message_mute.replace("%target%", targetPlayer.getName()).replace("%admin%", sender.getName()));
                            
                        }
                        
                    } catch (NullPointerException ex) {
                        // Reached when no online player has the exact name given, and reports that
                        // name as offline.
                        player.sendMessage(prefix + offline_player_mute.replace("%target%", args[0]));
                    }
                } else {
                    player.sendMessage(prefix + wrong_use_mute);
                }
            } else {
                player.sendMessage(prefix + not_permissions);
            }
        } else {
            // The console path repeats the same toggle without a permission check, sending replies
            // to the sender.
            if (args.length == 1) {
                // The lookup sits outside the try here, but a null result only fails at getName
                // inside it, so the catch still applies.
                Player targetPlayer = Bukkit.getPlayerExact(args[0]);
                try {
                    if (not_allowed_to_chat.contains(targetPlayer.getName())) {
                        not_allowed_to_chat.remove(targetPlayer.getName());
                        sender.sendMessage(prefix + message_admin_unmute.replace("%target%", targetPlayer.getName()));
                    	Bukkit.broadcastMessage(prefix + broadcast_message_unmute.replace("%target%", targetPlayer.getName()).replace("%admin%", sender.getName()));

                       
                    } else {
                        not_allowed_to_chat.add(targetPlayer.getName());
                        sender.sendMessage(prefix + message_admin_mute.replace("%target%", targetPlayer.getName()));
                    	Bukkit.broadcastMessage(prefix + broadcast_message_mute.replace("%target%", targetPlayer.getName()).replace("%admin%", sender.getName()));
                        
                    }
                } catch (NullPointerException ex) {
                    sender.sendMessage(prefix + offline_player_mute.replace("%target%", args[0]));
                }
            } else {
                sender.sendMessage(prefix + wrong_use_mute);
            }
        }
        // Always true, so wrong usage is reported by the config messages and never by Bukkit's
        // usage line.
        return true;
    }
	
}

/*
 * Toggles a player's entry in the plugin's frozenPlayers map. Adding an entry stores a copy of the
 * player's current location. A second call removes the entry and messages both the target and the
 * sender. Only player senders with freeze.nxtorplugin get past the opening checks.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFreeze implements CommandExecutor{

	 Main plugin;
	 
	 public CommandFreeze(Main plugin) {
		 this.plugin = plugin;
	 }
	
	 @Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		 
		 String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		 String unfreeze_message_Target = this.plugin.getConfig().getString("UnFreeze_Message_Target").replace('&', '§');
		 String unfreeze_message_Admin = this.plugin.getConfig().getString("UnFreeze_Message_Admin").replace('&', '§');
		 String wrong_use_freeze = this.plugin.getConfig().getString("Wrong_Use_Freeze").replace('&', '§');
		 String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		 String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		
		if(!(sender instanceof Player)) {
				sender.sendMessage(prefix + not_player);
			return true;
		}
		Player player = (Player)sender;
		
		if(!player.hasPermission("freeze.nxtorplugin")) {
			player.sendMessage(prefix + not_permissions);
			return true;
		}
		
		// There is no return here, so with no arguments the usage message is sent and the method
		// then falls through to return false, which also makes Bukkit show the usage text.
		if(player.hasPermission("freeze.nxtorplugin") && args.length == 0) {
			player.sendMessage(prefix + wrong_use_freeze);
			}
		
			// Only a single argument is handled; two or more fall through to return false.
			if(args.length == 1) {
				String targetName = args[0];
		
				// Online status is checked through the offline-player lookup before getPlayer
				// fetches the live Player used as the map key.
				if(Bukkit.getOfflinePlayer(targetName).getPlayer() != null) {
					Player target = Bukkit.getPlayer(targetName);
			
				// toggles: freezes at the current location, or unfreezes if already frozen
				if(!plugin.frozenPlayers.containsKey(target)) {
				// A cloned Location is stored, so the saved point stays fixed even if that
				// Location object is modified later; this branch sends no message.
				plugin.frozenPlayers.put(target, target.getLocation().clone());
				return true;
			 } else {
					plugin.frozenPlayers.remove(target);
					target.sendMessage(prefix + unfreeze_message_Target);
					player.sendMessage(prefix + unfreeze_message_Admin.replace("%target%", target.getName()));
					return true;
						}
				}
			}
		return false;
	}
}

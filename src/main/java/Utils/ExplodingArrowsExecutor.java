/*
 * Toggles whether a named online player is in the plugin's shared ArrowExplosionPlayer collection,
 * keyed by player name, and reports each outcome with prefixed messages from the plugin
 * configuration.
 */
package Utils;

import Rentenix.plugin.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExplodingArrowsExecutor implements CommandExecutor {
	 Main plugin;
	
	public ExplodingArrowsExecutor(Main plugin) {
		 this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Messages are read on every call, and each & is turned into the § color marker, so
		// "&cOff" becomes "§cOff".
		String prefix = (plugin.getConfig().getString("Prefix")).replace('&', '§');
		String wrong_use_explodingarrows = (plugin.getConfig().getString("Wrong_Use_ExplodingArrows")).replace('&', '§');
		String arrow_explosions_disabled = (plugin.getConfig().getString("Arrow_Explosions_Disabled")).replace('&', '§');
		String arrow_explosions_enabled = (plugin.getConfig().getString("Arrow_Explosions_Enabled")).replace('&', '§');
		String offline_player_explodingarrows = (plugin.getConfig().getString("Offline_Player_ExplodingArrows")).replace('&', '§');
		// Senders without the permission get no reply, and returning true keeps Bukkit from
		// printing usage text.
		if(!sender.hasPermission("earrows.nxtorplugin")) {
			return true;
		}
		if(args.length == 0) {
			// No target player given
			sender.sendMessage(prefix + wrong_use_explodingarrows);
			return true;
		}
		else if(args.length >= 1) {
			// Bukkit.getPlayer only resolves online players, so an offline name reaches the else
			// branch.
			Player target = Bukkit.getPlayer(args[0]);
			
			if(target != null) {
				String targetName = target.getName();
				
				// Toggle exploding arrows for the target
				if(plugin.ArrowExplosionPlayer.contains(targetName)) {
					plugin.ArrowExplosionPlayer.remove(targetName);
					sender.sendMessage(prefix + (arrow_explosions_disabled).replace("%target%", targetName));
				}
				else {
					plugin.ArrowExplosionPlayer.add(targetName);
					sender.sendMessage(prefix + (arrow_explosions_enabled).replace("%target%", targetName));
				}
			}
			else {
				// No player was found, so %target% gets the argument as typed.
				sender.sendMessage(prefix + (offline_player_explodingarrows).replace("%target%", args[0]));
				return true;
			}
		}
		
		return true;
	}

}

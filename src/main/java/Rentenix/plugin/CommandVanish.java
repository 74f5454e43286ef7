/*
 * Handles "vanish" and "unvanish" by label, hiding the sender from or showing them to all online
 * players. Both need the vanish permission; without it nothing happens and nothing is sent. Each
 * helper sends its own confirmation message after its loop.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandVanish implements CommandExecutor {
	Main plugin;
	public CommandVanish(Main plugin) {
		this.plugin=plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = plugin.getConfig().getString("Not_Player").replace('&', '§');
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix+not_player);
			// Returning false makes Bukkit also send the command's usage text after the not-player
			// message.
			return false;
		}
		Player player = (Player)sender;
		
		// The label is compared, so an alias with another name does nothing and returns true.
		if(label.equalsIgnoreCase("vanish")) {
			if(player.hasPermission("vanish.nxtorplugin")) {
				hideAllPlayers(player);
			}
		}
		if(label.equalsIgnoreCase("unvanish")) {
			if(player.hasPermission("vanish.nxtorplugin")) {
				showAllPlayers(player);
			}
		}
		return true;
	}
	/**
	 * Only players online at this moment get hidePlayer.
	 */
	public void hideAllPlayers(Player player) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			p.hidePlayer(player);
		}
		
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String vanish_message = plugin.getConfig().getString("Vanish_Message").replace('&', '§');
		player.sendMessage(prefix+vanish_message);
	}
	public void showAllPlayers(Player player) {
		for(Player p : Bukkit.getOnlinePlayers()) {
			p.showPlayer(player);
		}
		String prefix = plugin.getConfig().getString("Prefix").replace('&', '§');
		String unvanish_message = plugin.getConfig().getString("Unvanish_Message").replace('&', '§');
		player.sendMessage(prefix+unvanish_message);

	}


}

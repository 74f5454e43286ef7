/*
 * Sets the food level to full (20) for the sending player, or for a named online player. Each case
 * sends its own configured message. Only player senders with feed.nxtorplugin can use it; the
 * console is turned away before anything else is checked.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandFeed implements CommandExecutor{
	
	Main plugin;
	
	public void OnEnable() {
		this.plugin.getConfig().options().copyDefaults(true);
		this.plugin.saveDefaultConfig();
		}
	
	public CommandFeed(Main plugin) {
		this.plugin = plugin;
		}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		String feed_message = this.plugin.getConfig().getString("Feed_Message").replace('&', '§');
		String player_not_found2 = this.plugin.getConfig().getString("Player_Not_Found2").replace('&', '§');
		String feed_message_target = this.plugin.getConfig().getString("Feed_Message_Target").replace('&', '§');
		String feed_message_sender = this.plugin.getConfig().getString("Feed_Message_Sender").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');

 	// This rejection comes before the command name is even compared, so any command routed here
 	// from the console ends at this point.
 	if(!(sender instanceof Player)) {
		sender.sendMessage(prefix + not_player);
	    return true;
	    }
		Player player = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("feed")) {
			if(!player.hasPermission("feed.nxtorplugin")) {
				player.sendMessage(prefix + not_permissions);
				return true;
			}
			// With no argument the sender feeds themselves; 20 is the top of the food bar.
			if(player.hasPermission("feed.nxtorplugin") && args.length == 0) {
				player.setFoodLevel(20);
				player.sendMessage(prefix + feed_message);
				return true;
			    }	
			// Only the first argument is looked up, and any further ones are ignored.
			Player target = Bukkit.getServer().getPlayer(args[0]);
	        if(target == null){
	        	player.sendMessage(prefix + player_not_found2.replace("%player%", args[0]));
	        	return true;
	        }
	        target.setFoodLevel(20);
			// The target sees who fed them through %admin% and the sender sees %target%; if the
			// sender names themselves, both messages go to them.
			target.sendMessage(prefix + feed_message_target.replace("%admin%", player.getName()));
			player.sendMessage(prefix + feed_message_sender.replace("%target%", target.getName()));
		    return true;
			 }
		return false;
	}
}

/*
 * Broadcasts the configured join message with a typed name in place of %fakeplayer%, without any
 * player actually joining.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandFakeJoin implements CommandExecutor{
	
	Main plugin;
	
	/**
	 * Bukkit does not call this, since the class is a command executor and not the plugin; when
	 * called it copies config defaults and writes the default config file if none exists.
	 */
	public void OnEnable() {
		this.plugin.getConfig().options().copyDefaults(true);
		this.plugin.saveDefaultConfig();
		}
	
	public CommandFakeJoin(Main plugin) {
		this.plugin = plugin;
		}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String specifies_a_player = this.plugin.getConfig().getString("Specifies_a_Player").replace('&', '§');
		String fake_join_message = this.plugin.getConfig().getString("Fake_Join_Message").replace('&', '§');
		
        // A sender without fakejoin.nxtorplugin makes this return false, so they see the usage
        // text rather than a permission message.
        if(cmd.getName().equalsIgnoreCase("fakejoin")&& sender.hasPermission("fakejoin.nxtorplugin")) {
        	if(args.length == 0) {
        		sender.sendMessage(prefix + specifies_a_player);
        		return true;
        		}
        	
        	    // Only the first argument is used, and the broadcast carries no prefix.
        	    Bukkit.getServer().broadcastMessage(fake_join_message.replace("%fakeplayer%", args[0]));
				return true;
        }
		return false;
	}

}

/*
 * Removes a named online player from the server with a reason, after checking kick.nxtorplugin.
 * The kicked player sees Message_Player as the kick text, the sender gets Message_Admin, and
 * everyone gets Broadcast_Message_Kick. In these texts %admin%, %target% and %reason% are filled
 * in.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandKick implements CommandExecutor{
	
	Main plugin;
	
	public CommandKick(Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		// %admin% is filled at load time from the sender's name; %target% and %reason% are filled
		// later, once the target is known.
		String broadcast_message = this.plugin.getConfig().getString("Broadcast_Message_Kick").replace("%admin%", sender.getName()).replace('&', '§');
		String message_admin = this.plugin.getConfig().getString("Message_Admin").replace('&', '§');
		String message_player = this.plugin.getConfig().getString("Message_Player").replace("%admin%", sender.getName()).replace('&', '§');
		String Offline_Player = this.plugin.getConfig().getString("Offline_Player").replace('&', '§');
		String wrong_use = this.plugin.getConfig().getString("Wrong_Use").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		
		if (!sender.hasPermission("kick.nxtorplugin"))
		{
		  sender.sendMessage(prefix + not_permissions);
		  return true;
		}
		        // A reason is required, so zero or one argument both get the usage text.
		        if (args.length == 0)
		        {
		          sender.sendMessage(prefix + wrong_use);
		        }
		        else if (args.length == 1)
		        {
		          sender.sendMessage(prefix + wrong_use);
		        }
		        else
		        {
		          Player target = Bukkit.getPlayer(args[0]);
		          if (target == null)
		          {
		            sender.sendMessage(prefix + Offline_Player.replace("%target%", args[0]));
		            return true;
		          }
		          // Arguments after the name are joined with spaces and trimmed, so "/kick Steve
		          // too loud" gives the reason "too loud".
		          StringBuilder reason = new StringBuilder();
		          for (int i = 1; i < args.length; i++) {
		            reason.append(args[i] + " ");
		          }
		          target.kickPlayer(prefix + message_player.replace("%reason%", reason.toString().trim()));

		          // target.getName() is still read after kickPlayer, to fill the admin and
		          // broadcast texts.
		          sender.sendMessage(prefix + message_admin.replace("%target%", target.getName()));
		          Bukkit.broadcastMessage(prefix + broadcast_message.replace("%reason%", reason.toString().trim()).replace("%target%", target.getName()));
		        }
		    // Every path returns true, so Bukkit never prints its usage line for this command.
		    return true;
		  }

}

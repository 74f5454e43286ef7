/*
 * Lets a player with nick.nxtorplugin set a nickname. The arguments are joined and '&' is turned
 * into '§' colour codes. The result is confirmed to the player, stored under the player's name in
 * the nicks configuration from Main, and saved.
 */
package Rentenix.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandNick implements CommandExecutor, Listener {

	Main plugin;
	
	 public CommandNick(Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	  {
		
		    String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		    String wrong_use_nick = this.plugin.getConfig().getString("Wrong_Use_Nick").replace('&', '§');
		    String nickname_message =  this.plugin.getConfig().getString("Nickname_Message").replace('&', '§');
		    String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
	    
	    if (!(sender instanceof Player)) {
	      sender.sendMessage(prefix + not_player);
	      return true;
	    }
	    Player p = (Player)sender;
	    if (!p.hasPermission("nick.nxtorplugin")) {
	      p.sendMessage(prefix + not_permissions);
	      return true;
	    }
	    // The permission part repeats the check above; only the empty-argument case decides here.
	    if ((cmd.getName().equalsIgnoreCase("nick")) && (p.hasPermission("nick.nxtorplugin")) && 
	      (args.length == 0))
	    {
	      p.sendMessage(prefix + wrong_use_nick);
	      return true;
	    }
	    String nick = "";

	    // Each word gets a trailing space and the substring then drops the last one, so
	    // ["Cool","Guy"] gives "Cool Guy"; args is non-empty here, so the length is at least 1.
	    for (String arg : args) {
	      nick += arg + " ";
	    }

	    nick = nick.substring(0, nick.length() - 1);

	    // replaceAll takes a regex, but '&' has no special meaning in one, so every '&' becomes a
	    // '§' colour code.
	    nick = nick.replaceAll("&", "§");

	    p.sendMessage(prefix + nickname_message.replace("%nick%", nick));
	    // Keyed by the player's current name, so setting a nickname again replaces the old one.
	    Main.getNicks().set(p.getName(), nick);
	    Main.saveNicks();

	    return true;
	  }

}

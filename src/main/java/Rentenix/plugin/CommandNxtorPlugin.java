/*
 * Prints the plugin's command list. The console always gets a shorter fixed list, and players
 * holding nxtorplugin.nxtorplugin get the full player list.
 */
package Rentenix.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandNxtorPlugin  implements CommandExecutor  {
	
	Main plugin;
	
	 public CommandNxtorPlugin(Main plugin)
	  {
	    this.plugin = plugin;
	  }

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The console case is handled first, so the cast below only runs for players.
		if (!(sender instanceof Player)) { 
			// The command lists are hard-coded strings rather than config values, so they have to
			// be edited by hand when commands are added or removed.
			sender.sendMessage("§6All commands available for the console:"  + "\n§a/ban (player) (reason)" + "\n§a/chat " + "\n§a/clearchat" + "\n§a/fakejoin" + "\n§a/broadcast (message)" + "\n§a/fakeop" + "\n§a/puh (player)" + "\n§a/checkplayer (player)" +"\n§c§lNEW §a/earrows (player)"+ "\n§a/seepuh" + "\n§a/rpr (player)" + "\n§a/kick (player)" + "\n§a/info" + "\n§a/mute (player)");
		    return true;
	    } 
	    Player player = (Player)sender;
	   
	    // Players without the permission get false, so Bukkit shows the command's usage message
	    // instead of a denial text.
	    if (player.hasPermission("nxtorplugin.nxtorplugin")) {
	    	player.sendMessage("§6All commands available for the player: "+ "\n§a/ban (player) (reason)" + "\n§a/info" + "\n§a/chat" + "\n§a/helpop (message)" + "\n§a/home" + "\n§a/puh (player)" + "\n§a/checkplayer (player)" + "\n§c§lNEW §a/earrows (player)" +"\n§a/seepuh" + "\n§a/rpr (player)" + "\n§a/sethome" + "\n§a/clearchat " + "\n§a/fakejoin " + "\n§a/fakeop " + "\n§a/report " + "\n§a/broadcast (message)" + "\n§a/freeze (player) " + "\n§a/kick (player) "+ "\n§a/invsee (player) " + "\n§a/feed " + "\n§a/fly " + "\n§a/heal " + "\n§a/hat " + "\n§a/nick (nickname) " + "\n§a/tp (player) "+ "\n§a/tpv (player)"+ "\n§a/vanish " + "\n§a/unvanish " + "\n§a/setspawn " + "\n§a/warp " + "\n§a/setwarp ");
	    	 
	    }else{
	    	return false;
	    }
		
		return true;
	}

}

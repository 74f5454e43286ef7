/*
 * Lets a player send a help request. The arguments are joined into one message and echoed back to
 * the sender through Helpop_Message. The same message is relayed in a fixed format to each online
 * player holding helpop.see.nxtorplugin.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHelpop implements CommandExecutor {

	Main plugin;
	
	public CommandHelpop(Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	  {
		String prefix =this.plugin.getConfig().getString("Prefix").replace('&', '§');
	    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
	    String wrong_use_helpop = this.plugin.getConfig().getString("Wrong_Use_Helpop").replace('&', '§');
	    String helpop_message = this.plugin.getConfig().getString("Helpop_Message").replace('&', '§');
	    if (!(sender instanceof Player)){
	      sender.sendMessage(prefix + not_player);
	      return true;
	    }
	    if (((sender instanceof Player)) && (label.equalsIgnoreCase("helpop")) && (sender.hasPermission("helpop.nxtorplugin"))){}
	    // An empty request gets the usage text instead of being sent.
	    if (args.length == 0){
	      sender.sendMessage(prefix + wrong_use_helpop);
	      return true;
	    }
	    Player p = (Player)sender;
	    if (args.length >=1){
	      // Each argument is followed by a space, so "need help" becomes "need help " with a
	      // trailing space.
	      String msg = "";
	      for (int i = 0; i < args.length; i++) {
	        msg = msg + args[i] + " ";
	      }
	      p.sendMessage(prefix + helpop_message.replace("%msg%", msg));
	      // Staff are found by scanning all online players on each request; the sender also
	      // receives the relay if they hold the see permission.
	      for (Player staff : Bukkit.getServer().getOnlinePlayers()) {
	        if (staff.hasPermission("helpop.see.nxtorplugin")){
	          staff.sendMessage("§cHelpOp §7------> §6" + p.getName() + "§6: " + "§7" + msg);
	        }
	      }
	      return true;
	    }
	    return false;
	  }

}

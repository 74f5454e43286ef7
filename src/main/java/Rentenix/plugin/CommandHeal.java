/*
 * Handles the heal command for players. It loads its message texts from the plugin config and
 * checks the heal.nxtorplugin permission. It then restores health, food and burning state, either
 * on the sender or on a named online player. Every message gets the configured Prefix in front and
 * has its placeholders filled before it is sent.
 */
package Rentenix.plugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHeal implements CommandExecutor{

	/**
	 * Plugin instance given to the constructor; every config lookup in onCommand goes through it.
	 */
	Main plugin;
	
	  /**
	   * Turns on copying of config defaults and writes the default config file; nothing in this
	   * class calls it.
	   */
	  public void OnEnable(){
		    this.plugin.getConfig().options().copyDefaults(true);
		    this.plugin.saveDefaultConfig();
		  }
	
	public CommandHeal(Main plugin)
	  {
	    this.plugin = plugin;
	  }
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	  {
		// All messages are loaded up front, with each '&' turned into '§' so config texts can
		// carry colour codes.
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§'); 
	    String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
	    String not_permission = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
	    String heal_message = this.plugin.getConfig().getString("Heal_Message").replace('&', '§');
	    String player_not_found3 = this.plugin.getConfig().getString("Player_Not_Found3").replace('&', '§');
	    String heal_message_target = this.plugin.getConfig().getString("Heal_Message_Target").replace('&', '§');
	    String heal_message_sender = this.plugin.getConfig().getString("Heal_Message_Sender").replace('&', '§');
	    // Console and other non-player senders are turned away first, because the cast below needs
	    // a Player.
	    if (!(sender instanceof Player)) {
	      sender.sendMessage(prefix + not_player);
	      return true;
	    }
	    Player player = (Player)sender;
	    if (cmd.getName().equalsIgnoreCase("heal")){
	        if (!(player.hasPermission("heal.nxtorplugin"))){
	          player.sendMessage(prefix + not_permission);
	          return true;
	        }
	      // With no argument the sender heals themself: health and food level are set to 20 and
	      // fire ticks to 0.
	      if (args.length == 0){
	    	    player.setHealth(20);
	    	    player.setFoodLevel(20);
	    	    player.setFireTicks(0);
	        player.sendMessage(prefix + heal_message);
	        return true;
	      }
	      // Only args[0] is used and extra arguments are ignored; getPlayer gives null when no
	      // online player matches.
	      Player target = Bukkit.getServer().getPlayer(args[0]);
	      if (target == null){
	        player.sendMessage(prefix + player_not_found3.replace("%player%", args[0]));
	        return true;
	      }
	      target.setHealth(20);
	      target.setFoodLevel(20);
	      target.setFireTicks(0);
	     // The target learns who healed them through %admin%, and the sender gets a confirmation
	     // with %target% filled in.
	     target.sendMessage(prefix + heal_message_target.replace("%admin%", player.getName()));
	      player.sendMessage(prefix + heal_message_sender.replace("%target%", target.getName()));
	      return true;
	    }
	    // false is reached only when the command name isn't heal, which makes Bukkit show the
	    // command's usage.
	    return false;
	  }

}

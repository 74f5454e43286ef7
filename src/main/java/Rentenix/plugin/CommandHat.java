/*
 * Swaps the item in the player's hand with the one in their helmet slot, so a single item of any
 * kind can be worn on the head. Player senders need hat.nxtorplugin, and the console is told it
 * must be a player.
 */
package Rentenix.plugin;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CommandHat implements CommandExecutor{
	
	Main plugin;
	
	public CommandHat(Main plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		String prefix = this.plugin.getConfig().getString("Prefix").replace('&', '§');
		String not_player = this.plugin.getConfig().getString("Not_Player").replace('&', '§');
		String error_hat = this.plugin.getConfig().getString("Error_Hat").replace('&', '§');
		String hat_message = this.plugin.getConfig().getString("Hat_Message").replace('&', '§');
		String not_permissions = this.plugin.getConfig().getString("Not_Permissions").replace('&', '§');
		
		if(sender instanceof Player) {
			Player player = (Player) sender;
			PlayerInventory inv = player.getInventory();
			ItemStack held = inv.getItemInHand();
			ItemStack helm = inv.getHelmet();
			
			if(!sender.hasPermission("hat.nxtorplugin")) {
				sender.sendMessage(prefix + not_permissions);
			}else {
				// The error fires only for a non-air stack whose amount is not 1. Holding five
				// stone fails, holding one pumpkin swaps, and an empty hand (AIR) moves the helmet
				// into the hand.
				if(held.getAmount() != 1 && held.getType() != Material.AIR) {
					sender.sendMessage(prefix + error_hat);
				}else {
					// Both items were read before either setter runs, so each one lands in the
					// other's slot; updateInventory then sends the change to the client.
					inv.setHelmet(held);
					inv.setItemInHand(helm);
					player.updateInventory();
					player.sendMessage(prefix + hat_message);
				}
			}
		}else {
			// Non-player senders have no inventory, so they get only the not-player message.
			sender.sendMessage(prefix + not_player);
		}
		
		return true;
	}
}

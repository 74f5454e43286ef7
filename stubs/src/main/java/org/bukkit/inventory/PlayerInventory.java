// Stand-in for Bukkit's PlayerInventory (not the real one): the item in hand and the helmet.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class PlayerInventory implements Inventory {

	private final Player holder;
	/**
	 * Only the hand and helmet are kept, unlike Bukkit's full player inventory.
	 */
	private ItemStack itemInHand = orAir(null);
	private ItemStack helmet = orAir(null);

	public PlayerInventory(Player holder) { this.holder = holder; }

	public ItemStack getItemInHand() { return itemInHand; }

	public void setItemInHand(ItemStack item) { itemInHand = orAir(item); }

	public ItemStack getHelmet() { return helmet; }

	public void setHelmet(ItemStack item) { helmet = orAir(item); }

	private static ItemStack orAir(ItemStack item) { return item == null ? new ItemStack(Material.AIR, 0) : item; }

	@Override
	public String toString() { return "the inventory of " + holder.getName() + ": hand " + itemInHand + ", helmet " + helmet; }
}

// Stand-in for Bukkit's Inventory (not the real one).
package org.bukkit.inventory;

public interface Inventory {
}

// Stand-in for Bukkit's Material (not the real one): a few items that a player can be given.
package org.bukkit;

public enum Material { AIR, STONE, DIRT, DIAMOND, DIAMOND_SWORD, DIAMOND_HELMET, IRON_HELMET, GOLDEN_HELMET, PUMPKIN, CARVED_PUMPKIN, BOW, ARROW, TNT }

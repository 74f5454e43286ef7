// Stand-in for Bukkit's Player (not the real one): a player's state, and what the host does to it told on the console.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.projectiles.ProjectileSource;

public class Player implements CommandSender, OfflinePlayer, ProjectileSource, Entity {

	private final String name;
	private final boolean op;
	private final Location spawn;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private String displayName;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private boolean allowFlight;
	private boolean online = true;

	public Player(String name, boolean op, Location spawn) {
		this.name = name;
		this.op = op;
		this.spawn = spawn;
		this.location = spawn;
		this.displayName = name;
	}

	public String getName() { return name; }

	/** As on an offline-mode server, the UUID comes from the name. */
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }

	/**
	 * Ops get every permission and others none, unlike Bukkit, where each permission's default and
	 * the player's attachments decide.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public Player getPlayer() { return online ? this : null; }

	public Server getServer() { return Bukkit.getServer(); }

	public boolean isOnline() { return online; }

	/**
	 * Always SURVIVAL here, unlike Bukkit, which gives the player's actual game mode.
	 */
	public GameMode getGameMode() { return GameMode.SURVIVAL; }

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	public int getFoodLevel() { return foodLevel; }

	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

	public void setFireTicks(int fireTicks) { this.fireTicks = fireTicks; }

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }

	public PlayerInventory getInventory() { return inventory; }

	/**
	 * Does nothing here, while Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) { System.out.println(name + " opened " + inventory); }

	public void kickPlayer(String message) {
		online = false;
		System.out.println(name + " was kicked: " + message);
	}

	/**
	 * No PlayerTeleportEvent is called here, so this never fails, unlike Bukkit, where a cancelled
	 * teleport returns false.
	 */
	public boolean teleport(Location to) {
		location = to;
		System.out.println(name + " was teleported to " + to);
		return true;
	}

	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }

	public void hidePlayer(Player player) {
		if (player != this) System.out.println(player.getName() + " is hidden from " + name);
	}

	public void showPlayer(Player player) {
		if (player != this) System.out.println(player.getName() + " is shown to " + name);
	}

	/** Host side: the player walks to a place; a teleport made by a PlayerMoveEvent handler wins. */
	public void move(Location to) {
		Location from = location;
		Bukkit.getServer().getPluginManager().callEvent(new PlayerMoveEvent(this, from, to));
		if (location == from) location = to;
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {

		/** A dead player comes back at the spawn, healed and fed. */
		public void respawn() {
			if (health > 0) return;
			health = 20;
			foodLevel = 20;
			fireTicks = 0;
			location = spawn;
			System.out.println(name + " respawned at " + spawn);
		}
	}
}

// Stand-in for Bukkit's Arrow (not the real one): an arrow that landed somewhere.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow implements Projectile {

	private final ProjectileSource shooter;
	private final Location location;

	public Arrow(ProjectileSource shooter, Location location) {
		this.shooter = shooter;
		this.location = location;
	}

	public ProjectileSource getShooter() { return shooter; }

	public Location getLocation() { return location; }
}

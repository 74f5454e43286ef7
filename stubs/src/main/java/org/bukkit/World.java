// Stand-in for Bukkit's World (not the real one): a name, and explosions told on the console.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) { this.name = name; }

	public String getName() { return name; }

	public boolean createExplosion(Location location, float power) {
		System.out.println("Explosion at " + location + ", power " + power);
		return true;
	}
}

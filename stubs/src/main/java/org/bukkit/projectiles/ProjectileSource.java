// Stand-in for Bukkit's ProjectileSource (not the real one).
package org.bukkit.projectiles;

public interface ProjectileSource {
}

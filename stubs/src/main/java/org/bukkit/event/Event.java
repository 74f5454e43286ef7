// Stand-in for Bukkit's Event (not the real one).
package org.bukkit.event;

public abstract class Event {
}

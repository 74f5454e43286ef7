// Stand-in for Bukkit's scheduler (not the real one): the host runs the waiting tasks after each console line.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<Runnable> waiting = new ArrayList<>();

	/** Runs the task once the host has finished the current console line, whatever the delay in ticks. */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { waiting.add(task); }

	/** Host side: runs every waiting task, those that they schedule too. */
	public void runWaitingTasks() {
		while (!waiting.isEmpty()) {
			waiting.remove(0).run();
		}
	}
}

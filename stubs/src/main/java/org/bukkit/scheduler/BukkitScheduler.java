// A stand-in for the Bukkit API, not the real one: only what the plug-ins and the stand-in server call.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** Runs the task on the server's main thread at its next tick. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		// Returns nothing; Bukkit returns a BukkitTask.
		tasks.add(task);
	}

	/** Called by the server on its main thread: runs the tasks queued so far. */
	public void tick() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
	}
}

// A stand-in for the Bukkit API, not the real one: only what the plug-ins call.
package org.bukkit.command;

/** A command declared in a plugin.yml, run by the executor its plug-in sets. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		// Null until set; Bukkit falls back to the owning plug-in.
		return executor;
	}
}

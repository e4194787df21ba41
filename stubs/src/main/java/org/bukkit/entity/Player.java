// A stand-in for the Bukkit API, not the real one: only what the plug-ins call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	void setHealth(double health);
}

/*
 * Handles /listlogged, reading the playerswhohavesworn list from config and sending each name to
 * the sender in stored order. Arguments are ignored and nothing is written.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LogCommand implements CommandExecutor {
	private DoNotSwear plugin;
	public LogCommand(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("listlogged")) {
			if (!(sender.hasPermission("swear.listlogcommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /listlogged command");
				return true;
			}
			else {
				List<String> loggedplayers = plugin.getConfig().getStringList("playerswhohavesworn");
				Iterator<String> iterator = loggedplayers.iterator();
				// An empty list gets a single notice instead of a bare header.
				if (loggedplayers.isEmpty()) {
					sender.sendMessage(ChatColor.DARK_RED + "Nobody is logged");
					return true;
				}
				// Numbering starts at 0, so a list of three names prints Log 0, Log 1, Log 2.
				int counter = 0;
				sender.sendMessage(ChatColor.GOLD + "[Logged Players]");
				while (iterator.hasNext()) {
					String loggedplayer = iterator.next();
					sender.sendMessage(ChatColor.GOLD + "Log " + counter + ": " + ChatColor.AQUA + loggedplayer);
					counter++;
				}
			}
		}
		// Returns true on every path so the command's usage text is never shown.
		return true;
	}

}

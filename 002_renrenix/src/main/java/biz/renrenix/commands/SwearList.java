/*
 * Handles /swearlist, sending every entry of the bannedwords config list to the sender under a
 * header, one line per word. Arguments are ignored and the config is not changed.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SwearList implements CommandExecutor {
	private DoNotSwear plugin;
	public SwearList(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("swearlist")) {
			if (!(sender.hasPermission("swear.swearlistcommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /swearlist command");
				return true;
			}
			else {
				List<String> swears = plugin.getConfig().getStringList("bannedwords");
				// An empty list gets one notice and returns before the header is sent.
				if (swears.isEmpty()) {
					sender.sendMessage(ChatColor.DARK_RED + "No banned words");
					return true;
				}
				Iterator<String> iterator = swears.iterator();
				// Counting starts at 0, so the first banned word is shown as Word 0.
				int counter = 0;
				sender.sendMessage(ChatColor.DARK_RED + "[SWEARS]");
				while (iterator.hasNext()) {
					String swear = iterator.next();
					sender.sendMessage(ChatColor.GREEN + "Word "+ counter + ": " + ChatColor.AQUA + swear);
					counter++;
				}
			}
		}
		return true;
	}

}

/*
 * Handles /swear, editing two config lists: bannedwords, which the chat listener matches
 * case-insensitively within messages, and playersignored, whose names skip that check. Each branch
 * reads the list, changes it, sets it back, then saves and reloads so the file and the in-memory
 * config agree.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class SwearCommand implements CommandExecutor {
	private DoNotSwear plugin;
	public SwearCommand(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("swear")) {
			Configuration config = plugin.getConfig();
			if (!(sender.hasPermission("swear.swearcommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /swear command");
				return true;
			}
			else {
				// Exactly two arguments are required; more than two, or an unknown action, gets no
				// reply.
				if (args.length < 2) {
					sender.sendMessage(ChatColor.DARK_RED + "/swear <add/remove/ignore/remignore> <playername/swearword>");
				}
				else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("add")) {
						String swear = args[1];
						List<String> swears = config.getStringList("bannedwords");
						// List.add does not check for an existing entry, so adding a word twice
						// stores it twice.
						swears.add(swear);
						config.set("bannedwords", swears);
						plugin.saveConfig();
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + swear + ", has been added to swear list");
					}
					else if (args[0].equalsIgnoreCase("remove")) {
						String swear = args[1];
						List<String> swears = config.getStringList("bannedwords");
						// Removal is exact and case-sensitive and drops only one copy, so Bad will
						// not remove bad, even though chat matching ignores case.
						swears.remove(swear);
						config.set("bannedwords", swears);
						plugin.saveConfig();
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + swear + ", has been removed to swear list");
					}
					else if (args[0].equalsIgnoreCase("ignore")) {
						String playername = args[1];
						List<String> playernames = config.getStringList("playersignored");
						playernames.add(playername);
						config.set("playersignored", playernames);
						plugin.saveConfig();
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + "player " + playername + " will now be ignored!!");
					}
					else if (args[0].equalsIgnoreCase("remignore")) {
						String playername = args[1];
						List<String> playernames = config.getStringList("playersignored");
						// Same rules as the word list: duplicates are kept, and remignore needs
						// the name's exact case, though the listener compares names ignoring case.
						playernames.remove(playername);
						config.set("playersignored", playernames);
						plugin.saveConfig();
						plugin.reloadConfig();
						sender.sendMessage(ChatColor.GREEN + playername + ", will no longer be ignored!");
					}
				}
			}
		}
		return true;
	}

}

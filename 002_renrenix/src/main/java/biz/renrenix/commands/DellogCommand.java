/*
 * Handles /dellogs, clearing or pruning the playerswhohavesworn list that the chat listener
 * appends to when logging is on. With no arguments the whole list is emptied; with one argument
 * that name is removed; any other count does nothing.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DellogCommand implements CommandExecutor {
	private DoNotSwear plugin;
	public DellogCommand(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("dellogs")) {
			if (!(sender.hasPermission("swear.dellogscommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /dellogs command");
				return true;
			}
			else {
				if (args.length == 0) {
					// An empty list, not null: null would fall back to the default list.
					plugin.getConfig().set("playerswhohavesworn", new ArrayList<String>());
					sender.sendMessage(ChatColor.DARK_RED + "All logs deleted");
					plugin.saveConfig();
					plugin.reloadConfig();
				}
				else if (args.length == 1) {
					List<String> logs = plugin.getConfig().getStringList("playerswhohavesworn");
					String log = args[0];
					// Removes only the first entry that matches exactly, case included; an absent
					// name leaves the list as is, yet the success message below is still sent.
					logs.remove(log);
					plugin.getConfig().set("playerswhohavesworn", logs);
					sender.sendMessage(ChatColor.GREEN + log + ", has been removed from logs");
					plugin.saveConfig();
					plugin.reloadConfig();
				}
			}
		}
		return true;
	}

}

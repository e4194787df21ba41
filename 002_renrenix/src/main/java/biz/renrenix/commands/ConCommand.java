/*
 * Handles /setconsequence, which turns one of four chat penalties (replace, kill, sendmsg, log) on
 * or off. It checks permission, requires exactly two arguments and validates the second as a
 * boolean. It then writes the value under consequence.<name> in the plugin config and persists it;
 * the chat listener reads these keys on each message.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class ConCommand implements CommandExecutor {
	private DoNotSwear plugin;
	public ConCommand(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("setconsequence")) {
			if (!(sender.hasPermission("swear.setconsequencecommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /setconsequence command");
				return true;
			}
			else {
				// Fewer than two arguments gets the usage line; more than two, or an unknown first
				// word, falls through with no reply.
				if (args.length < 2) {
					sender.sendMessage(ChatColor.DARK_RED + "/setconsequence <replace/kill/sendmsg/log> <true/false>");
				}
				else if (args.length == 2) {
					Configuration config = plugin.getConfig();
					if (args[0].equalsIgnoreCase("replace")) {
						Boolean tf;
						try {
							// Parsed before any config write, so a bad value such as yes leaves
							// the stored setting unchanged.
							tf = parseBoolean(args[1]);
						} catch (Exception ex) {
							sender.sendMessage(args[1] + " is not a boolean (true/false)");
							return true;
						}
						config.set("consequence.replace", tf);
						sender.sendMessage(ChatColor.GREEN + "replace has been set to: " + tf);
						// Save writes the in-memory value to disk before reload rereads the file;
						// reversing the order would drop the new value.
						plugin.saveConfig();
						plugin.reloadConfig();
					}
					else if (args[0].equalsIgnoreCase("kill")) {
						Boolean tf;
						try {
							tf = parseBoolean(args[1]);
						} catch (Exception ex) {
							sender.sendMessage(args[1] + " is not a boolean (true/false)");
							return true;
						}
						config.set("consequence.kill", tf);
						sender.sendMessage(ChatColor.GREEN + "kill has been set to: " + tf);
						plugin.saveConfig();
						plugin.reloadConfig();
					}
					else if (args[0].equalsIgnoreCase("sendmsg")) {
						Boolean tf;
						try {
							tf = parseBoolean(args[1]);
						} catch (Exception ex) {
							sender.sendMessage(args[1] + " is not a boolean (true/false)");
							return true;
						}
						config.set("consequence.sendmsg", tf);
						sender.sendMessage(ChatColor.GREEN + "sendmsg has been set to: " + tf);
						plugin.saveConfig();
						plugin.reloadConfig();
					}
					else if (args[0].equalsIgnoreCase("log")) {
						Boolean tf;
						try {
							tf = parseBoolean(args[1]);
						} catch (Exception ex) {
							sender.sendMessage(args[1] + " is not a boolean (true/false)");
							return true;
						}
						config.set("consequence.log", tf);
						sender.sendMessage(ChatColor.GREEN + "log has been set to: " + tf);
						plugin.saveConfig();
						plugin.reloadConfig();
					}
				}
			}
		}
		// Every path returns true, so the server never prints the usage text from plugin.yml, even
		// when nothing was done.
		return true;
	}

	/** Only true or false, in any case; anything else throws. */
	private static Boolean parseBoolean(String text) {
		// Boolean.valueOf alone would turn any other text, e.g. yes, into false; this check makes
		// such input throw instead so the caller can report it.
		if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
			throw new IllegalArgumentException(text);
		}
		return Boolean.valueOf(text);
	}

}

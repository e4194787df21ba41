/*
 * Handles /setmsg, joining all arguments into the swearmsg text that the chat listener sends to a
 * player when the sendmsg consequence is on.
 */
package biz.renrenix.commands;

import biz.renrenix.swearing.DoNotSwear;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MesgCommand implements CommandExecutor {
	private DoNotSwear plugin;
	public MesgCommand(DoNotSwear instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("setmsg")) {
			if (!(sender.hasPermission("swear.setmsgcommand"))) {
				sender.sendMessage(ChatColor.DARK_RED + "You do not have permission to use /setmsg command");
				return true;
			}
			else {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.DARK_RED + "/setmsg <message>");
				}
				else {
					String msg = "";
					// Each word is prefixed by a space, so the arguments Don't and swear are
					// stored as " Don't swear" with a leading space.
					for (String arg : args) {
						msg = msg + " " + arg;
					}
					// The raw & codes are stored; only this echo and the chat listener translate
					// them when sending.
					plugin.getConfig().set("swearmsg", msg);
					plugin.saveConfig();
					plugin.reloadConfig();
					// translate '&' color codes into Minecraft's section-sign codes
					msg = msg.replace("&", "§");
					sender.sendMessage("Message set to: " + msg);
				}
			}
		}
		return true;
	}

}

/*
 * Handles /dele, which removes the sender's saved emails from the plugin configuration, either one
 * by name or all of them, and writes the file at once.
 */
package biz.renrenix.commands;

import biz.renrenix.emain.EMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Dele implements CommandExecutor{

	private EMain plugin;
	
	public Dele(EMain Main)
	{
		this.plugin = Main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("dele"))
		{
			if(sender.hasPermission("emails.dele"))
			{
				if(args.length == 1)
				{
					String emailname = args[0];
					// The keyword is matched without regard to case, so any spelling of all clears
					// the whole players.<name> section instead of one email.
					if(emailname.equalsIgnoreCase("all"))
					{
						plugin.getConfig().set("players." + sender.getName(), null);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "All emails deleted!");
					}
					else
					{
						// Setting the path to null removes the key, and a name with no saved email
						// still gets the same success message.
						plugin.getConfig().set("players." + sender.getName() + ".messages." + emailname, null);
						plugin.saveConfig();
						sender.sendMessage(ChatColor.GREEN + "Email " + emailname + ", deleted!");
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "Usage: /dele all OR /dele <emailname>");
				}
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You do not have [ermission top delete emails");
			}
		}
		return true;
	}

}

/*
 * Handles /read, which shows either the pending email held in memory for the sender or a saved one
 * from the configuration. With no argument it reads the pending text that SendE put in
 * plugin.messages; with one argument it looks the name up under players.<name>.messages. Neither
 * path removes anything, so a pending email that has been read can still be kept with /save.
 */
package biz.renrenix.commands;

import biz.renrenix.emain.EMain;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ReadE implements CommandExecutor{
	
	private EMain plugin;
	
	
	public ReadE(EMain Main)
	{
		this.plugin = Main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("read"))
		{
			if(sender.hasPermission("emails.read"))
			{
				if(args.length == 0)
				{
					if(plugin.messages.containsKey(sender.getName()))
					{
						String msg = plugin.messages.get(sender.getName());
						// Replacing & with the section sign lets colour codes typed by the sender
						// show as formatting.
						msg = msg.replace("&", "§");
						sender.sendMessage("Email: " + msg);
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "Usage: If Email Just Been Sent: /read, otherwise /read <emailname>");
					}
				}
				else if(args.length == 1)
				{
					try {
					String emailname = args[0];
					Set<String> emails = plugin.getConfig().getConfigurationSection("players." + sender.getName() + ".messages").getKeys(false);
					if(emails.contains(emailname))
					{
						String email = plugin.getConfig().getString("players." + sender.getName() + ".messages." + emailname);
						email = email.replace("&", "§");
						sender.sendMessage("Email: " + email);
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "Email: " + emailname + ", does not exist!");
					}
					} catch (Exception ex)
					{
						// A missing messages section makes getConfigurationSection return null, so
						// the lookup throws and ends up here.
						sender.sendMessage(ChatColor.RED + "You do not have any emails");
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "Usage: If Email Just Been Sent: /read, otherwise /read <emailname>");
				}
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You do not have permission to read emails");
				return true;
			}
		}
		return true;
	}

}

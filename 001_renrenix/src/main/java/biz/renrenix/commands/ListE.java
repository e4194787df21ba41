/*
 * Handles /liste, which prints the names of the sender's saved emails, numbered from 1, as read
 * from players.<name>.messages in the configuration.
 */
package biz.renrenix.commands;

import biz.renrenix.emain.EMain;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ListE implements CommandExecutor{

	private EMain plugin;
	
	public ListE(EMain Main)
	{
		this.plugin = Main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("liste"))
		{
			if(sender.hasPermission("emails.liste"))
			{
				try {
					// getConfigurationSection returns null when the player has no messages
					// section, so getKeys throws and the catch reports No emails; an empty section
					// prints only the header.
					Set<String> messages = plugin.getConfig().getConfigurationSection("players." + sender.getName() + ".messages").getKeys(false);
					int counter = 1;
					sender.sendMessage(ChatColor.GOLD + "----Emails----");
					// The counter is only a display index, because /read and /dele take the email
					// name.
					for(String msg: messages)
					{
						sender.sendMessage(ChatColor.GREEN + "Email " + counter + ": " + msg);
						counter++;
					}
					return true;
				} catch (Exception ex) {
					sender.sendMessage(ChatColor.RED + "No emails");
				}
				
			}
			else
			{
				sender.sendMessage("You do not have permission to list emails");
				return true;
			}
		}
		return true;
	}

}

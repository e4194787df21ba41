/*
 * Handles /sende <player> <name> <words...>, and delivers the email in one of two ways depending
 * on whether the recipient is online. For an offline name the text goes straight into the
 * configuration under players.<player>.messages.<name>, and a name already in use is refused. For
 * an online player the text is held in plugin.messages and plugin.msgnames until /save, or dropped
 * on quit by MyListener.
 */
package biz.renrenix.commands;

import biz.renrenix.emain.EMain;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class SendE implements CommandExecutor {

	private EMain plugin;
	
	public SendE(EMain Main)
	{
		this.plugin = Main;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("sende"))
		{
			if(sender.hasPermission("emails.sende"))
			{
				if(args.length >=3)
				{
					Player playertosendmessage = plugin.getServer().getPlayer(args[0]);
					Configuration conf = plugin.getConfig();
					
					// Both names become config path segments, so a separator inside one would
					// split it into extra nested sections.
					String separator = String.valueOf(conf.options().pathSeparator());
					if(args[0].contains(separator) || args[1].contains(separator))
					{
						sender.sendMessage(ChatColor.RED + "Player and message names cannot contain '" + separator + "'");
						return true;
					}
					
					if(playertosendmessage == null)
					{
						// A recipient with no messages section makes the lookup throw; the empty
						// catch lets the send go ahead, since no name can clash.
						try
						{
						Set<String> messages = conf.getConfigurationSection("players." + args[0] + ".messages").getKeys(false);

						if(messages.contains(args[1]))
						{
							sender.sendMessage(ChatColor.RED + "a message of this name already exists!");
							return true;
						}
						} catch (Exception ex1)
						{
							
						}
						
						String msg = "";
						int counter = 0;
						// Joins args from index 2 on with a space after each, so /sende X hi Hello
						// there stores "Hello there " with a trailing space.
						for(String arg: args)
						{
							if(counter >= 2)
							{
							msg += arg + " "; 
							}
							counter++;
						}
						
						
						
						conf.set("players." + args[0] + ".messages." + args[1], msg);
						plugin.saveConfig();
						plugin.reloadConfig();
						
						sender.sendMessage(ChatColor.GREEN + "Email: " + args[1] + ", has been successfully sent!");
					}
					else
					{
						playertosendmessage.sendMessage(ChatColor.GREEN + "You have been sent an email..");
						playertosendmessage.sendMessage(ChatColor.GOLD + "Type /read to read email or /save to save in configuration");
						String msg = "";
						int counter = 0;
						for(String arg: args)
						{
							if(counter >= 2)
							{
							msg += arg + " "; 
							}
							counter++;
						}
						
						// Keyed by the online player's own name. A newer email replaces any
						// unsaved one, and the name clash check is left to /save.
						plugin.messages.put(playertosendmessage.getName(), msg);
						plugin.msgnames.put(playertosendmessage.getName(), args[1]);
						sender.sendMessage(ChatColor.GREEN + "Email: " + args[1] + ", has been successfully sent!");
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "Usage: /sende <Player> <MsgName> <Message>");
				}
				
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You do not have permission to send emails");
				return true;
			}
		}
		return true;
	}

}

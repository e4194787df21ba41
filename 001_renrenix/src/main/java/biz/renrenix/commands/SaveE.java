/*
 * Handles /save, which moves the sender's pending email from the plugin's in-memory maps into the
 * configuration under the name chosen in /sende. Both plugin.messages (the text) and
 * plugin.msgnames (the name) must hold an entry for the player. The name is checked against saved
 * emails first; save then writes the entry, clears both maps and saves the file.
 */
package biz.renrenix.commands;

import biz.renrenix.emain.EMain;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class SaveE  implements CommandExecutor{

	private EMain plugin;
	
	public SaveE(EMain Main)
	{
		this.plugin = Main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {
		
		if(command.getName().equalsIgnoreCase("save"))
		{
			if(sender.hasPermission("emails.send"))
			{
				if(plugin.messages.containsKey(sender.getName()))
				{
					if(plugin.msgnames.containsKey(sender.getName()))
					{
					String msg = plugin.messages.get(sender.getName());
					String emailname = plugin.msgnames.get(sender.getName());
					// As /sende does, a saved email of the same name is kept, not overwritten.
					if(plugin.getConfig().getString("players." + sender.getName() + ".messages." + emailname) != null)
					{
						sender.sendMessage(ChatColor.RED + "a message of this name already exists!");
						return true;
					}
					save(msg, emailname, plugin.getConfig(), sender.getName());
					sender.sendMessage(ChatColor.GREEN + "Email " + emailname + ", has been saved!");
					}
					else
					{
						sender.sendMessage(ChatColor.RED + "Error: no email name!");
					}
				}
				else
				{
					sender.sendMessage(ChatColor.RED + "You have no current email");
				}
			}
			else
			{
				sender.sendMessage(ChatColor.RED + "You do not have permission to save your emails");
				return true;
			}
		}
		return true;
	}

	/**
	 * Writes the email under its name; the caller has made sure no saved email has that name.
	 */
	private void save(String msg, String emailname, Configuration conf, String playername)
	{
		conf.set("players." + playername + ".messages." + emailname, msg);
		// Clearing both entries ends the pending state, so a second /save reports no current email
		// instead of trying the same name again.
		plugin.messages.remove(playername);
		plugin.msgnames.remove(playername);
		plugin.saveConfig();
		// saveConfig writes the file before reloadConfig reads it back; in the reverse order the
		// new entry would be thrown away.
		plugin.reloadConfig();
	}
}

/*
 * Reacts to joins and quits: a joining player is told how many saved emails they have, and a
 * quitting player's pending email is removed from the plugin's in-memory maps.
 */
package biz.renrenix.emain;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class MyListener implements Listener{

	private EMain plugin;
	
	public MyListener(EMain Main)
	{
		this.plugin = Main;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		try {
			Set<String> messages = plugin.getConfig().getConfigurationSection("players." + e.getPlayer().getName() + ".messages").getKeys(false);
			int emails = messages.size();
			e.getPlayer().sendMessage(ChatColor.GOLD + "You have " + emails +  " emails");
		} catch (Exception ex)
		{
			// Reached when the player has no messages section, since getConfigurationSection then
			// returns null.
			e.getPlayer().sendMessage(ChatColor.GOLD + "You have 0 emails!");
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		if(plugin.messages.containsKey(e.getPlayer().getName()))
		{
			// An email that was not kept with /save before the player quit is lost here.
			plugin.messages.remove(e.getPlayer().getName());
		}
		
		if(plugin.msgnames.containsKey(e.getPlayer().getName()))
		{
			plugin.msgnames.remove(e.getPlayer().getName());
		}
	}
}

/*
 * The plugin entry point: on enable it writes the configuration file, registers MyListener and
 * binds each command name to its executor. The two public maps, keyed by player name, are the
 * shared state for emails sent to online players: messages holds the text and msgnames the chosen
 * name. SendE fills them, and SaveE and MyListener clear them.
 */
package biz.renrenix.emain;

import biz.renrenix.commands.Dele;
import biz.renrenix.commands.ListE;
import biz.renrenix.commands.ReadE;
import biz.renrenix.commands.SaveE;
import biz.renrenix.commands.SendE;

import java.util.HashMap;

import org.bukkit.command.CommandExecutor;
import org.bukkit.plugin.java.JavaPlugin;

public class EMain extends JavaPlugin{
	
	public HashMap<String, String> messages = new HashMap<String, String>();
	public HashMap<String, String> msgnames = new HashMap<String, String>();
	
	public void onEnable()
	{
		saveConfig();
		log("Enabled");
		log("Written by: " + this.getDescription().getAuthors());
		getServer().getPluginManager().registerEvents(new MyListener(this), this);
		commandhandler();
	}
	
	public void onDisable()
	{
		log("Disabled");
	}
	
	private void log(String logged)
	{
		System.out.println("[" + this.getDescription().getName()+ "] V" + this.getDescription().getVersion() +  ", " + logged);
	}
	
	private void commandhandler()
	{
		setExecutor("sende", new SendE(this));
		setExecutor("read", new ReadE(this));
		setExecutor("save", new SaveE(this));
		setExecutor("liste", new ListE(this));
		setExecutor("dele", new Dele(this));
	}
	
	private void setExecutor(String commandName, CommandExecutor executor) {
		// getPluginCommand returns null for a name not declared in the plugin description, so
		// enabling would fail here.
		getServer().getPluginCommand(commandName).setExecutor(executor);
	}
}

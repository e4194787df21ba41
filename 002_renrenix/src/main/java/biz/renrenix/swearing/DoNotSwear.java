/*
 * Bukkit plugin entry point that, when enabled, seeds default settings for banned words, sworn and
 * ignored player lists, consequence toggles and the warning text, saves them to the config file,
 * binds six commands to their executors and registers a chat listener. Each executor and the
 * listener receive this plugin instance.
 */
package biz.renrenix.swearing;

import biz.renrenix.commands.ConCommand;
import biz.renrenix.commands.DellogCommand;
import biz.renrenix.commands.LogCommand;
import biz.renrenix.commands.MesgCommand;
import biz.renrenix.commands.SwearCommand;
import biz.renrenix.commands.SwearList;
import biz.renrenix.listeners.ChatListener;

import java.util.Arrays;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.java.JavaPlugin;

public class DoNotSwear extends JavaPlugin {
    
    @Override
    public void onEnable(){
        // Defaults must be registered before copyDefaults and saveConfig so that missing keys are
        // written to the file while existing values stay.
        config();
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        commandhandler();
        getServer().getPluginManager().registerEvents(new ChatListener(this), this);
    }
    
    private void commandhandler(){
        setExecutor("swear",new SwearCommand(this));
        setExecutor("setconsequence", new ConCommand(this));
        setExecutor("swearlist", new SwearList(this));
        setExecutor("listlogged", new LogCommand(this));
        setExecutor("setmsg",new MesgCommand(this));
        setExecutor("dellogs",new DellogCommand(this));
    }
    
    private void setExecutor(String command, CommandExecutor ce){
        // Each command name must be declared in the plugin descriptor, or getPluginCommand returns
        // null here.
        this.getServer().getPluginCommand(command).setExecutor(ce);
    }
    
    private void config(){
        Configuration c = this.getConfig();
        c.addDefault("bannedwords", Arrays.asList("random","banned","words"));
        c.addDefault("playerswhohavesworn", Arrays.asList("player1","player2"));
        // Consequences are separate dotted keys under one consequence section.
        c.addDefault("consequence.replace", true);
        c.addDefault("consequence.kill", false);
        c.addDefault("consequence.sendmsg", true);
        c.addDefault("consequence.log", true);
        c.addDefault("swearmsg","&4Please do NOT Swear!");
        c.addDefault("playersignored", Arrays.asList("player1","player2"));
    }
}

package biz.renrenix.listeners;

import biz.renrenix.swearing.DoNotSwear;

import java.util.List;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.configuration.Configuration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Filters each chat message against the banned word list and applies whichever consequences are
 * enabled in config.
 */
public class ChatListener implements Listener {
	private DoNotSwear plugin;
	public ChatListener(DoNotSwear instance) {
		this.plugin = instance;
	}
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		Configuration config = plugin.getConfig();
		List<String> playernames = config.getStringList("playersignored");
		for (String playername : playernames) {
			// Ignored players return before any check, and get this notice on every message they
			// send, swearing or not.
			if (event.getPlayer().getName().equalsIgnoreCase(playername)) {
				event.getPlayer().sendMessage(ChatColor.GREEN + "Swearing has successfully been ignored!");
				return;
			}
		}
		List<String> bannedwords = config.getStringList("bannedwords");
		String msg = event.getMessage();
		for (String bannedword : bannedwords) {
			// Matching is a case-insensitive substring test, so a banned word also matches inside
			// longer words.
			if (msg.toLowerCase().contains(bannedword.toLowerCase())) {
				if (config.getBoolean("consequence.replace")) {
					String stars = "";
					for (int i = 0; i < bannedword.length(); i++) {
						stars = stars + "*";
					}
					// The word is starred in any case; the rest stays as typed.
					msg = msg.replaceAll("(?iu)" + Pattern.quote(bannedword), stars);
					event.setMessage(msg);
				}
				// Consequences are applied once per matching word, so a message with two banned
				// words runs each enabled consequence twice.
				// Health and the shared config are changed on the main thread at its next tick, not on
				// the chat thread this handler runs on.
				if (config.getBoolean("consequence.kill")) {
					plugin.getServer().getScheduler().runTask(plugin, () -> event.getPlayer().setHealth(0));
				}
				if (config.getBoolean("consequence.sendmsg")) {
					String swearmsg = config.getString("swearmsg");
					// Colour codes are translated on every send; a missing "swearmsg" key would
					// make getString return null here.
					swearmsg = swearmsg.replace("&", "§");
					event.getPlayer().sendMessage(swearmsg);
				}
				if (config.getBoolean("consequence.log")) {
					plugin.getServer().getScheduler().runTask(plugin, () -> {
						String playername = event.getPlayer().getName();
						List<String> logs = plugin.getConfig().getStringList("playerswhohavesworn");
						// Each name is logged only once; later offences just send the warning.
						if (logs.contains(playername)) {
							event.getPlayer().sendMessage(ChatColor.DARK_RED + "You are already on the list of logged players so DON'T SWEAR!");
						}
						else {
							logs.add(playername);
							plugin.getConfig().set("playerswhohavesworn", logs);
							plugin.saveConfig();
							plugin.reloadConfig();
						}
					});
				}
			}
		}
	}
}

// A stand-in for a Bukkit server, not the real one: it loads the plug-in jars in plugins/ and lets
// lines typed on standard input act as players, as the README tells.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(File folder) {
		this.folder = folder;
	}

	/** Runs in the server folder: loads every jar in plugins/, then reads lines from standard input. */
	public static void main(String[] args) throws IOException {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			try {
				server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
			} catch (Exception ex) {
				System.out.println("Could not load " + jar + ": " + ex);
			}
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Reads plugin.yml through the loader, loads its main class, declares its commands and enables it. */
	public void load(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (Reader reader = new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8)) {
			description = new PluginDescriptionFile(reader);
		}
		JavaPlugin plugin = loader.loadClass(description.getMain()).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		plugins.add(plugin);
		System.out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		plugin.onEnable();
	}

	/** Acts on each line, then runs the tasks it scheduled, until stop or the end of input; then disables every plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				handle(line.trim());
				scheduler.tick();
			} catch (Exception ex) {
				System.out.println("Error: " + ex);
			}
		}
		for (JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
	}

	private void handle(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +", 2);
		if (words.length < 2) {
			return;
		}
		switch (words[0]) {
		case "join":
			Player player = new OnlinePlayer(words[1]);
			players.put(words[1].toLowerCase(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			break;
		case "quit":
			Player quitting = getPlayer(words[1]);
			if (quitting != null) {
				pluginManager.callEvent(new PlayerQuitEvent(quitting));
				players.remove(words[1].toLowerCase());
			}
			break;
		case "op":
			ops.add(words[1].toLowerCase());
			break;
		default:
			Player sender = getPlayer(words[0]);
			if (sender == null) {
				System.out.println(words[0] + " is not online");
			} else if (words[1].startsWith("/")) {
				dispatch(sender, words[1].substring(1).split(" +"));
			} else {
				// Called on the main thread here; Bukkit fires player chat events off the main
				// thread.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(sender, words[1]);
				pluginManager.callEvent(event);
				System.out.println("<" + sender.getName() + "> " + event.getMessage());
			}
		}
	}

	private void dispatch(Player sender, String[] words) {
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			// As Bukkit shows the usage of a command whose plugin.yml gives no usage line.
			sender.sendMessage("/" + words[0]);
		}
	}

	/** The online player of that name, else null. */
	public Player getPlayer(String name) {
		// Matches the whole name only, case ignored; Bukkit's getPlayer also accepts a name
		// prefix.
		return players.get(name.toLowerCase());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The command declared in a loaded plugin.yml, else null. */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	private class OnlinePlayer implements Player {
		private final String name;

		OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		/** Ops hold every permission; others none, as for permissions no plugin.yml declares. */
		@Override
		public boolean hasPermission(String permission) {
			return ops.contains(name.toLowerCase());
		}

		@Override
		public void setHealth(double health) {
			// Positive health is ignored here; Bukkit sets it and throws outside zero to the
			// maximum.
			if (health <= 0) {
				System.out.println(name + " died");
			}
		}
	}
}

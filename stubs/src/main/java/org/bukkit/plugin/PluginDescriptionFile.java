// A stand-in for the Bukkit API, not the real one: only what the plug-ins and the stand-in server call.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

/** A plug-in's plugin.yml. */
public class PluginDescriptionFile {
	private final YamlConfiguration yaml;

	/**
	 * Missing name, version or main pass here; Bukkit rejects them.
	 */
	public PluginDescriptionFile(Reader reader) {
		this.yaml = YamlConfiguration.loadConfiguration(reader);
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}

	/** The author line first, then the authors list. */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>();
		if (yaml.isString("author")) {
			authors.add(yaml.getString("author"));
		}
		authors.addAll(yaml.getStringList("authors"));
		return authors;
	}

	public Set<String> getCommands() {
		ConfigurationSection commands = yaml.getConfigurationSection("commands");
		return commands == null ? Collections.emptySet() : commands.getKeys(false);
	}
}

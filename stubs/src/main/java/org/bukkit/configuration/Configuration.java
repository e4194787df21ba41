// A stand-in for the Bukkit API, not the real one: the calls the plug-ins make, handed on to
// org.bspfsystems:yamlconfiguration, which keeps Bukkit's semantics.
package org.bukkit.configuration;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationOptions;
import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class Configuration {
	private final YamlConfiguration yaml;

	private Configuration(YamlConfiguration yaml) {
		this.yaml = yaml;
	}

	/** Reads the file, or starts empty while there is none. */
	public static Configuration load(File file) {
		return new Configuration(file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration());
	}

	/** Writes the file, making its folder first. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		yaml.save(file);
	}

	public void set(String path, Object value) {
		yaml.set(path, value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return yaml.getConfigurationSection(path);
	}

	public String getString(String path) {
		return yaml.getString(path);
	}

	public List<String> getStringList(String path) {
		return yaml.getStringList(path);
	}

	public boolean getBoolean(String path) {
		return yaml.getBoolean(path);
	}

	public void addDefault(String path, Object value) {
		yaml.addDefault(path, value);
	}

	public ConfigurationOptions options() {
		return yaml.options();
	}
}

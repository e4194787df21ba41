// Test helper over the stand-in Bukkit server (not a real one): the plug-ins' tests feed it lines
// as a player types them and read what it printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public final class Sessions {
	private Sessions() {
	}

	/**
	 * Starts a server on the folder with the plug-in whose plugin.yml the loader holds, feeds it the
	 * lines, stops it, and returns what it printed.
	 */
	public static String run(File folder, ClassLoader loader, String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server server = new Server(folder);
			server.load(loader);
			server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			System.setOut(console);
		}
		return out.toString("UTF-8");
	}

	/** The messages a player got in that output. */
	public static List<String> got(String output, String name) {
		List<String> messages = new ArrayList<>();
		for (String line : output.split("\n")) {
			if (line.startsWith("[" + name + "] ")) {
				messages.add(line.substring(name.length() + 3));
			}
		}
		return messages;
	}
}

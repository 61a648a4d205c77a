// Stand-in for the game server, which no registry here serves: run from a server folder, it loads the
// plug-ins in plugins/ from their plugin.yml, enables them and dispatches the commands typed at its console.
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StubServer {
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		StubServer server = new StubServer();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StubServer.class.getClassLoader());
			if (loader.findResource("plugin.yml") != null) {
				server.load(loader);
			} else {
				loader.close();
			}
		}
		CommandSender console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				System.out.println(message);
			}

			@Override
			public boolean isOp() {
				return true;
			}
		};
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.trim().isEmpty()) {
				server.dispatch(console, line);
			}
		}
		server.disable();
	}

	/** Creates the main class that the loader's plugin.yml names, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<String, PluginCommand> commands = new HashMap<>();
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		for (String name : declared == null ? new ArrayList<String>() : declared.keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		}
		plugin.init(String.valueOf(description.get("name")), commands);
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** The first word of the line is the label, the rest are the args. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], args);
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}

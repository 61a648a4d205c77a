// Stand-in for the game server's API (org.bukkit), which no registry here serves: only what ValidServ uses.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {
	private String name;
	private Map<String, PluginCommand> commands;

	/** Called by the server that loads the plugin, before onEnable. */
	public final void init(String name, Map<String, PluginCommand> commands) {
		this.name = name;
		this.commands = commands;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	/** The command of that name from this plugin's plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}

// Stand-in for the game server's API (org.bukkit), which no registry here serves: only what ValidServ uses.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

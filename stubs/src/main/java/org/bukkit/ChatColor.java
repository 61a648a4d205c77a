// Stand-in for the game server's API (org.bukkit), which no registry here serves: only what ValidServ uses.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** The colour code that a chat line carries, as on a server. */
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

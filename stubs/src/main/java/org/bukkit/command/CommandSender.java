// Stand-in for the game server's API (org.bukkit), which no registry here serves: only what ValidServ uses.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean isOp();
}

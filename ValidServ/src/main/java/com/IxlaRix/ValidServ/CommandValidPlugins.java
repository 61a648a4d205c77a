/*
 * Handles the validplugins command for operators by checking whether the WorldGuard and WorldEdit
 * jars exist in the plugins folder, then reports the result to the sender in English and French.
 */
package com.IxlaRix.ValidServ;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandValidPlugins implements CommandExecutor {
	
	public CommandValidPlugins(ValidServ myValidServ) {
	}

	public ValidServ plugin;
	/**
	 * These relative paths resolve against the server process's working directory, not the
	 * plugin's data folder.
	 */
	File worldGuardJar = new File("plugins/WorldGuard.jar");
	File worldEditJar = new File("plugins/WorldEdit.jar");
	File jobsJar = new File("plugins/Jobs.jar");
	File vaultJar = new File("plugins/Vault.jar");
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		
		// Any other label falls through to return true, so Bukkit never shows the usage message.
		if(commandLabel.equalsIgnoreCase("validplugins")) {
			if(!sender.isOp()) {
				sender.sendMessage("[ValidServ]You must be op ! Tu dois être op !");
				return true;
			} 
			// WorldEdit is checked only when WorldGuard is present; otherwise the sender just gets
			// the placeholder message below.
			if (worldGuardJar.exists()) {				
				sender.sendMessage("[ValidServ]WorldGuard found. Searchind WorldEdit... WorldGuard trouvé. Recherche de WordlEdit...");
				if(worldEditJar.exists()) { 
					sender.sendMessage("[ValidServ]WorldEdit found: no problem ! WorldEdit trouvé: aucun problème !");
				} else {
					sender.sendMessage("WorldEdit must be installed ! WorldEdit doit être installé !");
				}
				return true;
			}
			sender.sendMessage("...");
			return true;
		}
		return true;
	}
}

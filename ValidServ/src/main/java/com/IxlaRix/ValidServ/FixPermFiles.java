/*
 * Handles the fixperms command for operators: it reads the fixed file
 * plugins/PermissionsEX/permissions.yml, applies the same character replacements as the config
 * fixer, and writes the text back over it. No argument is read, non-ops only get a message, I/O
 * errors are reported to the sender, and true is returned in every case.
 */
package com.IxlaRix.ValidServ;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FixPermFiles implements CommandExecutor {
	
	
     String prefix = new String(ChatColor.DARK_GREEN + "[ValidServ]"); //Création d'une variable global
     static String dplugins = "plugins";
     /**
      * Built once per instance from dplugins, relative to the server's working directory.
      */
     File permissionsFile = new File(dplugins + "/PermissionsEX/permissions.yml");
     private ValidServ plugin; //Plugin
	
	public FixPermFiles(ValidServ plugin) { //Chargement
		this.plugin = plugin;
	}
@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) { //Si une commande est utilise
	if (commandLabel.equalsIgnoreCase("fixperms")) { //Nom de la commande
		if(!sender.isOp()) {//Si le joueur n'est pas op
			sender.sendMessage(prefix + "You must be op ! Tu dois \u00eatre op !" );
		} else {//Cest bon nous allons commencer !
			
			try{
				FileReader reader = new FileReader(permissionsFile);
				
				String content = "";
				int c = 0;
				
				// Characters are read until read returns -1, so the full file is in memory before
				// anything is written.
				while((c = reader.read())!= -1) {
					content = content + (char)c;
				}
				
				reader.close();
				// Creating the writer empties the file, which is why the content is read fully
				// first.
				FileWriter writer = new FileWriter(permissionsFile);
				
				
				
				// This is the same replacement chain as in FixConfigFiles, so a new rule has to be
				// added in both places.
				String newstr = content.replace("\u00e9", "e").replace("\u00e8", "e").replace("\u00e0", "a").replaceAll("\\btue\\b", "true").replace("\u00fb", "u");
				writer.write(newstr);
				writer.close();
				
				
				sender.sendMessage("A lot of spelling mistakes are fixed");
				
				return true;
				
			}catch (FileNotFoundException e){
				// A missing PermissionsEX folder or file is reported here, and nothing is written.
				sender.sendMessage(ChatColor.DARK_RED + "[validServ]Error 01-1 !");
				
			}catch (IOException e) {
				 sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]Error 02-1 !");
			}        
		}
	}
		return true;
	}
}

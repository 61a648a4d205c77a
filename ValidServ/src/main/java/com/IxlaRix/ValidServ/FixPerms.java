/*
 * Handles the op-only fixperms command, which applies the accent and "tue" spelling rewrite to one
 * fixed file, the PermissionsEX permissions.yml. That file is read whole and then overwritten. A
 * missing file is reported as the plugin not being installed.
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

public class FixPerms implements CommandExecutor {
	/**
	 * This works even though dplugins is declared below it, because static fields are set at class
	 * initialisation, before any instance field initialiser runs. The path is therefore
	 * plugins/PermissionsEX/permissions.yml.
	 */
	File perm1= new File(dplugins+"/PermissionsEX/permissions.yml");
	static String dplugins="plugins";
	String prefix=new String(ChatColor.DARK_GREEN+"[ValidServ]");
	public FixPerms(ValidServ plugin) {

	}

	
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fixperms")){
		if(!sender.isOp()){
			sender.sendMessage(prefix+"You must be op ! Tu dois être op !");
		}
	else{
	try{
		FileReader fr = new FileReader(perm1);
			String str="";
			int i=0;
			while ((i=fr.read())!=-1){
				str= str + (char) i;
	
					}
			fr.close();
			// FileWriter truncates permissions.yml here, after the read has fully completed and
			// the reader is closed.
			FileWriter fw = new FileWriter(perm1);
			String newstr= str.replace("é", "e").replace("è", "e").replace("à", "a").replaceAll("\\btue\\b", "true").replace("û", "u");
			
			fw.write(newstr);
			fw.close();
			sender.sendMessage("A lot of spelling mistakes are fixed");
			return true;
	}
	catch (FileNotFoundException e) {
            // This catch also covers the case where the path exists but cannot be opened as a
            // regular file.
            sender.sendMessage(ChatColor.DARK_RED + "[validServ]File not found. This command only works with the plugin PEX");
            
               }
        catch (IOException e) {
            sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]IOException !");
               }
		return true;
	}
		}
		return true;
	}

	
	}

package com.IxlaRix.ValidServ;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor for /setlang en/us and /setlang fr; it rewrites config.yml with the single lang line that
 * ValidServ.onCommand reads.
 */
public class CommandSetLang implements CommandExecutor{
	public CommandSetLang(ValidServ validServ) {
		//Constructeur de la classe setlang
	}
	/**
	 * Static fields are set when the class loads, before any instance field, so mainfolder already
	 * holds its path here.
	 */
	File pfolder = new File(mainfolder);
	 //Récupération du fichier
	public File config = new File(mainfolder+"/config.yml");
    /**
     * Relative path, resolved against the server's working directory rather than the plugin's data
     * folder.
     */
    static String mainfolder = "plugins/ValidServ";
    
    
	@Override
	public boolean onCommand(CommandSender sender, Command command, String commandLabel,
			String[] args) {
		//Commande pour changer de langue.
		commandLabel = (commandLabel+" "+String.join(" ", args)).trim();
		if (commandLabel.equalsIgnoreCase("setlang en/us")){
			if(sender.isOp() == false){
				sender.sendMessage("You must be op ! Tu dois être op !");
			}
			else {
				try{
					// FileWriter without append truncates config.yml, so the file ends up holding
					// only this one line.
					BufferedWriter bw = new BufferedWriter(new FileWriter(config));
					// Must equal exactly what ValidServ.onCommand compares lines against, or the
					// check command finds no language.
					bw.write("lang: en/us");
					bw.close();
					sender.sendMessage(ChatColor.DARK_GREEN
							+ "[ValidServ]Lang set to English/American.");

				} catch (IOException e){sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]IOException !");}
			}
		} else if(commandLabel.equalsIgnoreCase("setlang fr")){
			sender.sendMessage("test");
			try{
				BufferedWriter bw = new BufferedWriter(new FileWriter(config));
				bw.write("lang: fr");
				bw.close();
				sender.sendMessage(ChatColor.DARK_GREEN
						+"[ValidServ]Langue réglée en Français.");
			} catch (IOException e) {sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]IOException !");}
		} else {
			// Any other argument, or none, lands here; returning true below keeps Bukkit from printing
			// its own usage text.
			sender.sendMessage("Error: type «/setlang en/us» or «/setlang fr» to set language");
		}
			return true;
	}

}

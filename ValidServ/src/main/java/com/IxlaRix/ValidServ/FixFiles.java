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

public class FixFiles implements CommandExecutor {
	String prefix=new String(ChatColor.DARK_GREEN+"[ValidServ]");
	String eprefix=new String(ChatColor.DARK_RED+"[ValidServ");

	public FixFiles(ValidServ plugin) {

	}

	static String dplugs= "plugins";

	private static boolean isInside(File base, File f) throws IOException {
		String b = base.getCanonicalPath() + File.separator;
		return f.getCanonicalPath().startsWith(b);
	}
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fixfile")){
			if(!sender.isOp()){
				sender.sendMessage(prefix+"You must be op ! Tu dois être op !");
			}
			else{
				// Fewer than two arguments is rejected. The null test only fires when both
				// arguments are null.
				if(args.length<2 || (args[0]==null && args[1]==null)){
					sender.sendMessage("this command need the arguments <plugin's folder> and < file> !");
				}
				else{
					String dossier = "/"+args[0];
					// For example, "Jobs" and "config.yml" give plugins/Jobs/config.yml. Arguments
					// with ".." segments can still land inside plugins and pass the check.
					String fichier = dplugs+dossier+"/"+args[1];
			try{
				if (!isInside(new File(dplugs), new File(fichier))) {
					throw new FileNotFoundException(fichier);
				}
				FileReader fr = new FileReader(fichier);
					String str="";
					int i=0;
					while ((i=fr.read())!=-1){
						str= str + (char) i;
			
							}
					fr.close();
					// The file is truncated on open, so the content read above is the only copy
					// when the replaced text is written back.
					FileWriter fw = new FileWriter(fichier);
					String newstr= str.replace("é", "e").replace("è", "e").replace("à", "a").replaceAll("\\btue\\b", "true").replace("û", "u");
					
					fw.write(newstr);
					fw.close();
					sender.sendMessage("Spelling mistakes are fixed");
					return true;
			}
					catch (FileNotFoundException e) {
			            sender.sendMessage(eprefix+"[ValidServ]File not found. Please type a correct file name after the command");
			}
				catch (IOException e) {
		            sender.sendMessage(eprefix+"[ValidServ]IOException !");
		               }
				}
		}
			return true;

		}
		return true;
}}

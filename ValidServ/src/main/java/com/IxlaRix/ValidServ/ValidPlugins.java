/*
 * Handles the op-only validplugins command, which judges the plugin set only by whether jar files
 * with fixed names exist in the plugins folder. It runs independent checks of three kinds: a
 * dependent jar that needs another jar, two jars that overlap in role, and jars that are simply
 * out of date. Every check that fails sends a message and sets a shared problem flag. A summary
 * success message is sent only when the flag is still clear at the end. Intermediate findings go
 * to the plugin logger rather than the sender.
 */
package com.IxlaRix.ValidServ;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ValidPlugins implements CommandExecutor {
	File pfolder = new File("plugins/ValidServ");
	File config = new File("/config.yml");
	/**
	 * The static dplugs is already set when these instance fields initialise, so this resolves to
	 * plugins/WorldGuard.jar. The names must match exactly, so a jar with a different version
	 * suffix is treated as absent.
	 */
	File wg= new File(dplugs+"/WorldGuard.jar");
	File we = new File(dplugs+"/WorldEdit.jar");
	File jb = new File(dplugs+"/Jobs.jar");
	File va = new File(dplugs+"/Vault.jar");
	File e1 = new File(dplugs+"/Essentials.jar");
	File e2 = new File(dplugs+"/EssentialsSpawn.jar");
	File e3 = new File(dplugs+"/EssentialsGroupManager.jar");
	File e4 = new File(dplugs+"/EssentialsChat.jar");
	File chat1 = new File(dplugs+"/ChatManager.jar");
	File chat2 = new File(dplugs+"/HeroicChat.jar");
	File chat3 = new File(dplugs+"/mChatSuite-DEV.jar");
	File m1 = new File(dplugs+"/Multiverse-Core-2.4.jar");
	File m2 = new File(dplugs+"/Multiverse-SignPortals-2.4.jar");
	File m3 = new File(dplugs+"/Multiverse-Portals-2.4.jar");
	File m4 = new File(dplugs+"/Multiverse-NetherPortals-2.4.jar");
	File tt = new File(dplugs+"/Turnstile.jar");
	File Cc = new File(dplugs+"/Craftconomy-2.3.1.jar");
	File sc = new File(dplugs+"/showcase-dev-SNAPSHOT.jar");
	File sc1 = new File(dplugs+"/showcase.jar");
	File Cy = new File(dplugs+"/CurrencyCore.jar");
	File xA = new File(dplugs+"/xAuth.jar");
	File vperm = new File(dplugs+"/vPerms.jar");
	File p3x = new File(dplugs+"/Permissions.jar");
	File SL = new File(dplugs+"/SecretLever.jar");
	File Halloween=new File(dplugs+"/Halloween.jar");
	File ga = new File(dplugs+"/GriefAlert.jar");
	/**
	 * spawn1 refers to the same File object as e2, the EssentialsSpawn jar.
	 */
	File spawn1= e2;
	File spawn2 = new File(dplugs+"/SpawnControl.jar");
	String prefix=new String(ChatColor.DARK_GREEN+"[ValidServ]");
	static String dplugs=new String("plugins");
	public Logger log;

	public ValidPlugins(ValidServ plugin) {
		// The logger comes from the plugin passed in and is used for the info lines that the
		// sender does not see.
		log = plugin.getLogger();
	}


	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("validplugins")){
		if(!sender.isOp()){
			sender.sendMessage(prefix+"You must be op ! Tu dois être op !");
		}
		else{
			// The checks below run in sequence and never stop early. One run can send several
			// messages, for example "Vault must be installed !" once for Jobs and again for mChat.
			boolean problem=false;
			// Dependency check: if WorldGuard is present, WorldEdit must be too. Nothing is
			// checked when WorldGuard is absent.
			if (wg.exists()){
				log.info(prefix+"WorldGuard found. Searching WorldEdit");
				if( we.exists()){
				sender.sendMessage(prefix+"WorldEdit and WorldGuard found");
				}
				else {
					sender.sendMessage(prefix+"WorldEdit must be installed !");
					problem=true;
				}
		}
			if(jb.exists()){
			log.info(prefix+"WorldGuard not found");
			if (va.exists()){
				sender.sendMessage(prefix+"Jobs and Vault found.");
			}
			else{
				sender.sendMessage(prefix+"Vault must be installed !");
				problem=true;
			}}
			
			// Any one of the three Essentials add-on jars requires the main Essentials jar.
			if (e2.exists() || e3.exists() || e4.exists()){
				log.info(prefix+"Essentials' suite plugin found. Searching Essentials...");
				if (e1.exists()){
					sender.sendMessage(prefix+"Essentials found");
				}
				else{
					sender.sendMessage(prefix+"Essentials must be installed !");
					problem=true;
				}
			}
			if(chat3.exists()){
				log.info(prefix+"mChat found. Searchind Vault...");
				if(va.exists()){
					sender.sendMessage(prefix+"mChat + Vault found. Check that you use the good version of Vault on the page of mChat (dev bukkit mChat)");
				}
				else {
					sender.sendMessage(prefix+"Vault must be installed !");
					problem=true;
				}
			}
			// Conflict check: SpawnControl together with EssentialsSpawn counts as a problem.
			// SpawnControl alone is only logged.
			if(spawn2.exists()){
				log.info(prefix+"SpawnControl found. Searching an other spawn plugin: EssentialsSpawn");
				if(spawn1.exists()){
					sender.sendMessage(prefix+"Your server has 2 spawn plugins ! Please uninstall EssentialsSpawn or SpawnControl !");
					problem=true;
					
				}
				else {
					log.info(prefix+"Your server has just 1 spawn plugin");
				}
			}
			// EssentialsChat together with any of the other three chat jars counts as a conflict.
			if(e4.exists()){
				log.info(prefix+"Essentials' chat plugin found. Searching other chat plugin...");
				if(chat1.exists() || chat2.exists() || chat3.exists()){
					sender.sendMessage(prefix+"Your server has 2 plugins for the chat ! Please uninstall EssentialsChat");
					problem=true;
				}
				else {
					log.info(prefix+"Your server has just 1 plugin for the chat. Good !");
				}
			}
			// Any Multiverse add-on jar requires Multiverse-Core-2.4.jar in particular.
			if(m2.exists() || m3.exists() || m4.exists()){
				log.info(prefix+"Multiverse's suite plugin found. Searching MutliVerse...");
				if(m1.exists()){
					sender.sendMessage(prefix+"MutliVerse-Core found = no problem !");
				}
				else {
					sender.sendMessage(prefix+"MultiVerse-core must be installed !");
					problem=true;
				}
			}
			if(tt.exists()){
				log.info(prefix+"Turnstile found. Searching Vault...");
				if(va.exists()){
					sender.sendMessage(prefix+"Turnstile + Vault found = Good !");
				}
				else {
					sender.sendMessage(prefix+"Vault must be installed !");
					problem=true;
				}
			}
			if(ga.exists()){
				log.info(prefix+"GriefAlert found. Searching Vaut...");
				if(va.exists()){
					sender.sendMessage(prefix+"GriefAlert + Vault found = Good !");
				}
				else {
					sender.sendMessage(prefix+"Vault must be installed !");
					problem=true;
				}
			}
			// From here on, the mere presence of an outdated jar is a problem, and no companion
			// jar is checked.
			if(Cc.exists()){
				sender.sendMessage(prefix+"The plugin CraftConomy is not up to date ! It must be deleted.");
				problem=true;
			}
			// Either ShowCase file name triggers the same message.
			if (sc.exists() || sc1.exists()){
				sender.sendMessage(prefix+"The plugin ShowCase is not up to date ! It must be deleted. Use ShowCaseStandAlone");
				problem=true;
			}
			if(Cy.exists()){
				sender.sendMessage(prefix+"The plugin Currency is not up to date ! It must be deleted.");
				problem=true;
			}
			if(xA.exists()){
				sender.sendMessage(prefix+"The plugin xAuth is not up to date ! It must be deleted. Use an other identification plugin.");
				problem=true;
			}
			if(vperm.exists()){
				sender.sendMessage(prefix+"The plugin Vperms isn't op to date ! It must be deleted.");
				problem=true;
			}
			if(p3x.exists()){
				sender.sendMessage(prefix+"The plugin Permissions 3X isn't up to date ! It must be deleted.");
				problem=true;
			}
			if(SL.exists()){
				sender.sendMessage(prefix+"The plugin SecretLever isn't up to date ! It must be deleted.");
				problem=true;
			}
			if(Halloween.exists()){
				sender.sendMessage(prefix+"The plugin Halloween isn't up to date ! It must be deleted.");
				problem=true;
			}
			// This is reached only if no earlier check set the flag, including the case where none
			// of the listed jars exist.
			if (!problem) {
				sender.sendMessage(prefix+"All the plugins of the server are functional !"+ChatColor.DARK_RED+"If you still have independance or compatibility bugs with your plugins, please post a commant on the bukkit dev page of Validserv.");
			}
			
				
				}
		}
		// The method returns true whatever happened, so the usage text is never shown.
		return true;
	}
	

}

/*
 * Checks a Bukkit server's plugin folder for known jar combinations and reports the result in
 * English or French. onEnable makes sure plugins/ValidServ/config.yml exists and holds a lang
 * line, then registers five command executors. onCommand answers /validplugins by reading
 * config.yml line by line; each line equal to one of the two lang values triggers a walk down an
 * if/else chain of File.exists() checks, ending in one chat message for that line. The config and
 * log fields are shared between the two methods, so onEnable has to run before any command is
 * handled.
 */
package com.IxlaRix.ValidServ;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: it prepares config.yml, registers the commands and answers
 * /validplugins with a chain of plugin-jar checks.
 */
public class ValidServ extends JavaPlugin {
	/**
	 * Stays null until onEnable sets it. The GriefAlert branches use it without calling getLogger
	 * first, so they depend on onEnable having run.
	 */
	Logger log;

	/**
	 * mainfolder is static, so it is already set when this instance field is built, even though it
	 * is declared lower down. The relative path resolves against the server process's working
	 * directory.
	 */
	File pfolder = new File(mainfolder);
	
	public File config = new File(mainfolder+"/config.yml");
    /**
     * Shared by the instance fields above, which are built from it when the plugin object is
     * constructed.
     */
    static String mainfolder = "plugins/ValidServ";
	
	
	@Override
    public void onEnable(){
        log = getLogger();
        // mkdir creates only the ValidServ folder itself, not any missing parent folders.
        if(!pfolder.exists()){
        	log.info("[ValidServ] Creating ValidServ folder and config file...");
            log.info("[ValidServ] Création du dossier ValidServ et du fichier config...");
            pfolder.mkdir();
        }
        
    	
    	    // If createNewFile throws, the exception is dropped and the length check below still
    	    // runs; length() is 0 for a missing file, so the writer then tries to create it.
    	    if (!config.exists()) {
		try
		{
			config.createNewFile();

		} catch (IOException exception)
		{
			
		}
	}
    	    // Writes the default language only while config.yml is empty, so a language chosen
    	    // earlier with setlang is kept.
    	    if (config.length() == 0) try{
    	    	// FileWriter without append replaces the contents, which is harmless here because
    	    	// the file is empty. No newline is written, so the file's only line is exactly the
    	    	// text that onCommand compares against.
    	    	FileWriter fw = new FileWriter(config);
    	    	fw.write("lang: en/us");
    	    	fw.close();
    	    } catch (FileNotFoundException e){
    	    	// FileNotFoundException is a subclass of IOException, so it has to be caught
    	    	// first. FileWriter throws it when the path cannot be opened, for example if the
    	    	// folder is missing.
    	    	log.severe("Error: file config.yml not found !");
    	    } catch (IOException e){
    	    	log.severe("Error: can't write in file config.yml !");
    	    }
    	    
        // Fetches the same plugin logger again; the reassignment changes nothing.
        log = getLogger();
		log.info("Loading commands...");
        
        // The language is the argument of setlang: one command, whose executor reads it.
        getCommand("setlang").setExecutor(new CommandSetLang(this));
		// Each name has to be declared in plugin.yml, or getCommand returns null and this line
		// throws. validplugins gets no executor here, so JavaPlugin routes it to this class's own
		// onCommand.
		getCommand("fixperms").setExecutor(new FixPerms(this));
		getCommand("fixconfig").setExecutor(new FixConfig(this));
		getCommand("fixfile").setExecutor(new FixFiles(this));
		getCommand("explain").setExecutor(new ExplainErrors(this));
		log.info("ValidServ v0.7 enabled ! Plugin made by SampleAuthor");
    }
    
    @Override
    public void onDisable(){
		log.info("validServ - made by SampleAuthor");
        log.info("ValidServ correctly disabled");
    }
    
    /**
     * Relative to the working directory, like mainfolder, so every jar path below is
     * plugins/<name>.jar.
     */
    static String dplugins ="plugins";
	 
	   //Fichiers des plugins à vérifier.
	File wg = new File(dplugins+"/WorldGuard.jar");
	File we = new File(dplugins+"/WorldEdit.jar");
	File jb = new File(dplugins+"/Jobs.jar");
	File va = new File(dplugins+"/Vault.jar");
	File e1 = new File(dplugins+"/Essentials.jar");
	File e2 = new File(dplugins+"/EssentialsSpawn.jar");
	File e3 = new File(dplugins+"/EssentialsGroupManager.jar");
	File e4 = new File(dplugins+"/EssentialsChat.jar");
	File chat1 = new File(dplugins+"/ChatManager.jar");
	File chat2 = new File(dplugins+"/HeroicChat.jar");
	File chat3 = new File(dplugins+"/mChatSuite-DEV.jar");
	File m1 = new File(dplugins+"/Multiverse-Core-2.4.jar");
	File m2 = new File(dplugins+"/Multiverse-SignPortals-2.4.jar");
	File m3 = new File(dplugins+"/Multiverse-Portals-2.4.jar");
	File m4 = new File(dplugins+"/Multiverse-NetherPortals-2.4.jar");
	File tt = new File(dplugins+"/Turnstile.jar");
	File Cc = new File(dplugins+"/Craftconomy-2.3.1.jar");
	File sc = new File(dplugins+"/showcase-dev-SNAPSHOT.jar");
	File sc1 = new File(dplugins+"/showcase.jar");
	File Cy = new File(dplugins+"/CurrencyCore.jar");
	File xA = new File(dplugins+"/xAuth.jar");
	File vperm = new File(dplugins+"/vPerms.jar");
	File p3x = new File(dplugins+"/Permissions.jar");
	File SL = new File(dplugins+"/SecretLever.jar");
	File Halloween = new File(dplugins+"/Halloween.jar");
	File ga = new File(dplugins+"/GriefAlert.jar");

	/**
	 * Begins with a dark green colour code, so every message sent with it starts in that colour.
	 */
	String prefix = new String(ChatColor.DARK_GREEN+"[ValidServ]");
	
	 @Override
	 public boolean onCommand(CommandSender sender, Command command, String commandLabel,
		        String[] args) {
		    
	 // commandLabel is the alias typed and is compared ignoring case. Any other label skips
	 // everything and reaches the final return true.
	 if (commandLabel.equalsIgnoreCase("validplugins")){
		 try {
		String lang = null;
		
		 // Only this constructor can throw FileNotFoundException inside the try; that case is
		 // handled in the catch at the end.
		 Scanner scanner = new Scanner(new FileReader(config));
		 {
			 // Every line is tested, and any other text is ignored. For example, "lang: fr " with
			 // a trailing space matches neither value, so the op gets no reply at all. A file
			 // holding both lang lines would run the checks twice.
			 while (scanner.hasNextLine()){
				 lang = scanner.nextLine();
				 if (lang.equals("lang: en/us")){
					 // A non-op gets one message and the method returns at once, leaving the loop
					 // and never reaching scanner.close.
					 if(sender.isOp() == false){
							sender.sendMessage(prefix+"You must be op !"); return true;
						}
						else {
					 // The first true condition in this chain decides the whole reply, so only one
					 // verdict is sent. If WorldGuard.jar and Jobs.jar are both present, only the
					 // WorldGuard/WorldEdit pair is reported and Jobs is never examined.
					 if (wg.exists()){						 
						 log = getLogger();
						 log.info(prefix+"WorldGuard found. Searching WorldEdit");
						 if (we.exists()){
							 sender.sendMessage(prefix+"WorldEdit and WorldGuard found");
						 }
						 else {
							 sender.sendMessage(prefix+"WorldEdit must be installed !");
						 }
					 }
					 else if (jb.exists()){
						 log = getLogger();
						 log.info(prefix+"WorldGuard not found");
						 if (va.exists()){
							 sender.sendMessage(prefix+"Jobs and Vault found.");
						 }
						 else {
							 sender.sendMessage(prefix+"Vault must be installed !");
						 }
					 }
					 else if (e2.exists() == false && e3.exists() == false && e4.exists() == false){
						 // This branch is reached only when none of EssentialsSpawn,
						 // EssentialsGroupManager or EssentialsChat exists. mChat is tested first
						 // and then demands Vault.
						 if (chat3.exists()){
							 log = getLogger();
							 log.info(prefix+"mChat found. Searchind Vault...");
							 if (va.exists()){
								 sender.sendMessage(prefix+"mChat + Vault found. Check that you use the good version of Vault on the page of mChat (dev bukkit mChat)");
							 }
							 else { 
								 sender.sendMessage(prefix+"Vault must be installed !");
							 }
						 }
						 else if (e4.exists()){
							 log = getLogger();
							 log.info(prefix+"Essentials' chat plugin found. Searching other chat plugin...");
							 if (chat1.exists() == false && chat2.exists() == false && chat3.exists() == false){
								 sender.sendMessage(prefix+"Your server has just 1 plugin for the chat. Good !");
							 }
							 else {
								 sender.sendMessage(prefix+"Your server has 2 plugins for the chat ! Please uninstall EssentialsChat");
							 }
						 }
						 
						 else {
							 // With no Multiverse add-on jar present, the Turnstile, GriefAlert
							 // and outdated-jar checks follow. If any add-on is present, the else
							 // branch below only checks for Multiverse-Core, and none of the later
							 // checks run.
							 if (m2.exists() == false && m3.exists() == false && m4.exists() == false){
								 if (tt.exists()){
									 log = getLogger();
									 log.info(prefix+"Turnstile found. Searching Vault...");
									 if (va.exists()){
										 sender.sendMessage(prefix+"Turnstile + Vault found = Good !");
									 }
									 else { 
										 sender.sendMessage(prefix+"Vault must be installed !");
									 }
								 }
								 else if (ga.exists()){
									 log.info(prefix+"GriefAlert found. Searching Vaut...");
									 if (va.exists()){
										 sender.sendMessage(prefix+"GriefAlert + Vault found = Good !");
									 }
									 else { 
										 sender.sendMessage(prefix+"Vault must be installed !");
									 }
								 }
								 else if (Cc.exists()){
									 // The outdated-jar checks run in this fixed order and only
									 // the first jar found is named. A server holding both
									 // Craftconomy-2.3.1.jar and xAuth.jar is told only about
									 // Craftconomy.
									 sender.sendMessage(prefix+"The plugin CraftConomy is not up to date ! It must be deleted.");
								 }
								 else if(sc.exists() || sc1.exists()){
									 // Either of the two ShowCase file names triggers the same
									 // message.
									 sender.sendMessage(prefix+"The plugin ShowCase is not up to date ! It must be deleted. Use ShowCaseStandAlone");
								 }
								 else if(Cy.exists()){
									 sender.sendMessage(prefix+"The plugin Currency is not up to date ! It must be deleted.");
								 }
								 else if(xA.exists()){
									 sender.sendMessage(prefix+"The plugin xAuth is not up to date ! It must be deleted. Use an other identification plugin.");
								 }
								 else if(vperm.exists()){
									 sender.sendMessage(prefix+"The plugin Vperms isn't op to date ! It must be deleted.");
								 }
								 else if(p3x.exists()){
									 sender.sendMessage(prefix+"The plugin Permissions 3X isn't up to date ! It must be deleted.");
								 }
								 else if(SL.exists()){
									 sender.sendMessage(prefix+"The plugin SecretLever isn't up to date ! It must be deleted.");
								 }
								 else if(Halloween.exists()){
									 sender.sendMessage(prefix+"The plugin Halloween isn't up to date ! It must be deleted.");
								 }
								 
								 
								 
								else {
									 log = getLogger();
									 // Reached only when every check on this path was negative, so
									 // the message covers just the jars listed above.
									 sender.sendMessage(prefix+"All the plugins of the server are functional !" +ChatColor.DARK_RED+ "If you still have independance or compatibility bugs with your plugins, please post a commant on the bukkit dev page of Validserv.");
								 }
							 }
							 else {
								 log = getLogger();
								 log.info(prefix+"Multiverse's suite plugin found. Searching MutliVerse...");
								 if (m1.exists()){
									 sender.sendMessage(prefix+"MutliVerse-Core found = no problem !");
								 }
								 else {
									 sender.sendMessage(prefix+"MultiVerse-core must be installed !");
								 }
							 }
						 }
					 }
					 else {
						 // Any of the three Essentials add-on jars leads here. Only Essentials.jar
						 // is then checked, and every later check is skipped for this run.
						 log = getLogger();
						 log.info(prefix+"Essentials' suite plugin found. Searching Essentials...");
						 if (e1.exists()){
							 sender.sendMessage(prefix+"Essentials found");
						 }
						 else {
							 sender.sendMessage(prefix+"Essentials must be installed !");
						 }
					 }
				 
				 
				 }
				}
				 else if (lang.equals("lang: fr")){
					 // The French branch repeats the English one check for check, in the same
					 // order. A change to any condition has to be made in both branches, or the
					 // two languages will give different verdicts.
					 if(sender.isOp() == false){
							sender.sendMessage(prefix+"Tu dois être op !"); return true;
						}
						else {
					 if (wg.exists()){						 
						 log = getLogger();
						 log.info(prefix+"WorldGuard trouvé. Recherche de WorldEdit");
						 if (we.exists()){
							 sender.sendMessage(prefix+"WorldEdit et WorldGuard trouvés");
						 }
						 else {
							 sender.sendMessage(prefix+"WorldEdit doit être installé !");
						 }
					 }
					 else if (jb.exists()){
						 log = getLogger();
						 log.info(prefix+"WorldGuard non trouvé");
						 if (va.exists()){
							 sender.sendMessage(prefix+"Jobs et Vault trouvés.");
						 }
						 else {
							 sender.sendMessage(prefix+"Vault doit être installé !");
						 }
					 }
					 else if (e2.exists() == false && e3.exists() == false && e4.exists() == false){
						 if (chat3.exists()){
							 log = getLogger();
							 log.info(prefix+"mChat trouvé. Recherche de  Vault...");
							 if (va.exists()){
								 sender.sendMessage(prefix+"mChat + Vault trouvés. Vérifiez que vous utilisez la bonne version de Vault pour mChat sur le site dev.bukkit de mChat.");
							 }
							 else { 
								 sender.sendMessage(prefix+"Vault doit être installé !");
							 }
						 }
						 else if (e4.exists()){
							 log = getLogger();
							 log.info(prefix+"Plugin de chat Essentials trouvé. Recherche d'autres plugins de chat...");
							 if (chat1.exists() == false && chat2.exists() == false && chat3.exists() == false){
								 sender.sendMessage(prefix+"Votre serveur a juste 1 plugin de Chat. Bien !");
							 }
							 else {
								 sender.sendMessage(prefix+"Votre serveur a 2 plugins de chat ! Désinstallez Essentials.Chat !");
							 }
						 }
						 
						 else {
							 if (m2.exists() == false && m3.exists() == false && m4.exists() == false){
								 if (tt.exists()){
									 log = getLogger();
									 log.info(prefix+"Turnstile trouvé. Recherche de Vault...");
									 if (va.exists()){
										 sender.sendMessage(prefix+"Turnstile + Vault trouvés. Bien !");
									 }
									 else { 
										 sender.sendMessage(prefix+"Vault doit être installé !");
									 }
								 }
								 else if(ga.exists()){
									 log.info(prefix+"GriefAlert trouvé. Recherche de Vault...");
									 if (va.exists()){
										 sender.sendMessage(prefix+"GriefAlert + Vault trouvés. Bien !");
									 }
									 else { 
										 sender.sendMessage(prefix+"Vault doit être installé !");
									 }
								 }
								 else if (Cc.exists()){
									 sender.sendMessage(prefix+"Le plugin CraftConomy n'est pas à jour ! Il doit être supprimé.");
								 }
								 else if(sc.exists() || sc1.exists()){
									 sender.sendMessage(prefix+"le plugin ShowCase n'est pas à jour ! Il doit être supprimé. Utilisez ShowCaseStandAlone à la place.");
								 }
								 else if(Cy.exists()){
									 sender.sendMessage(prefix+"Le plugin Currency n'est pas à jour ! Il doit être supprimé.");
								 }
								 else if(xA.exists()){
									 sender.sendMessage(prefix+"Le plugin xAuth n'est pas à jour ! Il doit être supprimé. Utilisez un autre plugin d'authentification.");
								 }
								 else if(vperm.exists()){
									 sender.sendMessage(prefix+"Le plugin Vperms n'est pas à jour ! Il doit être supprimé.");
								 }
								 else if(p3x.exists()){
									 sender.sendMessage(prefix+"Le plugin Permissions 3X n'est pas à jour ! Il doit être supprimé.");
								 }
								 else if(SL.exists()){
									 sender.sendMessage(prefix+"Le plugin SecretLever n'est pas à jour ! Il doit être supprimé.");
								 }
								 else if(Halloween.exists()){
									 sender.sendMessage(prefix+"Le plugin Halloween n'est pas à jour ! Il doit être supprimé.");
								 }
								 
								 
								 
								 
								else {
									 log = getLogger();
									 sender.sendMessage(prefix+"Tous les plugins de votre serveur sont fonctionnels !" +ChatColor.DARK_RED+ "Si toutefois vous avez des bugs avec vos plugins à cause de dépendances ou d'incompatibilité entre eux, dites-le sur le site de Validserv.");
								 }
							 }
							 else {
								 log = getLogger();
								 log.info(prefix+"Plugin(s) de la suite MultiVerse found. Recherche de MutliVerse...");
								 if (m1.exists()){
									 sender.sendMessage(prefix+"MutliVerse-Core trouvé. Bien !");
								 }
								 else {
									 sender.sendMessage(prefix+"MultiVerse-core doit être installé !");
								 }
							 }
						 }
					 }
					 else {
						 log = getLogger();
						 log.info(prefix+"Plugin(s) de la suite Essentials found. Recherche d'Essentials...");
						 if (e1.exists()){
							 sender.sendMessage(prefix+"Essentials trouvé");
						 }
						 else {
							 sender.sendMessage(prefix+"Essentials doit être installé !");
						 }
					 }
				 
				 
				 }
				}
			 }
			 // Closes the reader after the last line; only runs when the loop ends without an
			 // early return.
			 scanner.close();
		}
		 } catch (FileNotFoundException e) {
			 
				
			 // The language cannot be known without config.yml, so this message carries both
			 // languages.
			 sender.sendMessage("CRITICAL ERROR ! Please contact the support on the plugin's page. ERREUR CRITIQUE ! Contactez le support sur le site du plugin.");
			return true;
			 
		 } 
	 }
		// Returning true for every label stops Bukkit from printing its own usage text.
		return true;
	}
}

package com.IxlaRix.ValidServ;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class ValidServ extends JavaPlugin {
	Logger log;

    private FixPerms myExecutor;
    private FixConfig myExecutor1;
    private FixFiles myExecutor2;
    private ValidPlugins myExecutor3;
    private ExplainErrors Exécuteur;

	
    
	public void onEnable(){
		log = getLogger();
		log.info("Loading commands...");
		myExecutor= new FixPerms(this);
		getCommand("fixperms").setExecutor(myExecutor);
		myExecutor1 = new FixConfig(this);
		getCommand("fixconfig").setExecutor(myExecutor1);
		myExecutor2= new FixFiles(this);
		getCommand("fixfile").setExecutor(myExecutor2);
		myExecutor3 = new ValidPlugins(this);
		getCommand("validplugins").setExecutor(myExecutor3);
		Exécuteur = new ExplainErrors(this);
		getCommand("explain").setExecutor(Exécuteur);
		log.info("ValidServ v0.7 enabled ! Plugin made by SampleAuthor");
		
	}
	public void onDisable(){
		log.info("validServ - made by SampleAuthor");
		log.info("ValidServ correctly disabled");
	}
	
}

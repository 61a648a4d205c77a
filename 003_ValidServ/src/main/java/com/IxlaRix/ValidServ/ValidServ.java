package com.IxlaRix.ValidServ;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class ValidServ extends JavaPlugin{
	
	
	
	private CommandValidPlugins myExecutor;
	Logger log;

	
	public void onEnable() {
		log = this.getLogger();
		log.info("ValidServ enabled !");
		
		myExecutor = new CommandValidPlugins(this);
		this.getCommand("validplugins").setExecutor(myExecutor);
	}
	
	public void onDisable() {
		log = this.getLogger();
		log.info("ValidServ correctly disabled");
	}
	
}

/*
 * Handles the explain command, which turns a log file in plugins/ValidServ/errors into a readable
 * report written beside it. Both the input file and the report path are checked to resolve inside
 * that errors folder before either is opened. The input is read line by line. Each "Caused by"
 * line gets a help text picked by keyword, and each line that looks like a stack frame is split
 * into the call and its source file and line. The sender is told the report's name on success, or
 * gets one error message if the file is missing, lies outside the folder, or I/O fails.
 */
package com.IxlaRix.ValidServ;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ExplainErrors implements CommandExecutor {

	public ExplainErrors(ValidServ plugin) {

	}
	/**
	 * This path is relative to the server's working directory, and the errors subfolder is
	 * appended to it for every lookup.
	 */
	static String mainfolder= "plugins/ValidServ";
	String javaSourcesSolution = new String("The java sources files of the plugin must be modified.");
	String pluginYmlSolution = new String("The source file plugin.yml is invalid. It must be modified.");
	String configSolution = new String("The plugin must have a correct confguration !");

	/**
	 * Canonical paths resolve ".." and symbolic links before the prefix test. The added separator
	 * stops a sibling such as "errors2" from matching, and it means base itself does not count as
	 * inside. Example: with an argument of "../x", the path resolves to .../ValidServ/x, which
	 * does not start with .../ValidServ/errors/, so the result is false.
	 */
	private static boolean isInside(File base, File f) throws IOException {
		String b = base.getCanonicalPath() + File.separator;
		return f.getCanonicalPath().startsWith(b);
	}
			

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
	if(cmd.getName().equalsIgnoreCase("explain")){
			// The command needs at least one argument, the error file's name. Only the first
			// argument is used.
			if (args.length==0 || args[0]==null){
				sender.sendMessage(ChatColor.DARK_RED+"This command need this argument: error's file !");
			}
			else {
				File dossier = new File(mainfolder);
		        if (!dossier.isDirectory()) {
		            // mkdir creates just this one level and its result is ignored.
		            dossier.mkdir();
		        }
		        String file = args[0];
		        File fichier = new File(mainfolder+"/errors/"+file);
		        // The report name wraps the argument, so "crash.log" gives
		        // plugins/ValidServ/errors/report_crash.log.txt.
		        File rapport = new File(mainfolder+"/errors/"+"report_"+file+".txt");
		        try{
			        File base = new File(mainfolder+"/errors");
			        // A path that escapes the folder is reported with the same file-not-found
			        // message as a missing file.
			        if (!isInside(base, fichier) || !isInside(base, rapport)) {
			        	throw new FileNotFoundException(file);
			        }
			        // createNewFile does nothing if the report already exists. The FileWriter
			        // below truncates it either way.
			        rapport.createNewFile();
		        InputStreamReader sr = new InputStreamReader(new FileInputStream(fichier));
		        LineNumberReader ligne = new LineNumberReader(sr);
		        FileWriter fw = new FileWriter(rapport);
		        fw.write("====== Error report made by ValidServ =====\n");
		        fw.write("Error report from:"+file+"\n");
		        String str;
		        while ((str = ligne.readLine()) != null){
		        	// The first keyword that matches decides the help text, so a line naming both
		        	// NullPointerException and "Invalid config" only gets the null-pointer advice.
		        	if (str.contains("Caused by")){
		        		fw.write("error caused by:"+str.replace("Caused by", "")+"\n");
		        		if (str.contains("NullPointerException")){
			        		fw.write("help: This error happens when a variable in a class is not instanciate\n");
			        		fw.write("solution: "+javaSourcesSolution+"\n");
			        	}
			        	else if (str.contains("Invalid plugin.yml")){
			        		fw.write("solution: "+pluginYmlSolution+"\n");
			        		fw.write("help: This error happens when the file plugin.yml is invalid. This file musn't contains accents and must contains the " +
			        				"parametrers 'main', 'version' and 'name' \n");
			        	}
			        	else if (str.contains("Invalid config")){
			        		fw.write("solution: "+configSolution+"\n");
			        		fw.write("help: This error happens when the file config.yml is invalid. It must be correctly written" +
			        				" with good spaces and musn't contains tabulations.\n");
			        	}
			        	else if (str.contains("ArrayIndexOutOfBoundsException")){
			        		fw.write("solution: \n");
			        		fw.write("help: This error happens when the plugin use an array with an illegal index. Maybe this index doesn't exists ?\n");
			        		
			        	}
			        	else{
			        		fw.write("unknown error\n");
			        		}
			        
		        	}	
		        	else if (str.contains("at") && str.contains("(")){
		        		// stack frame such as "at pkg.Class.method(Class.java:42)", or "(Native Method)" with no line
		        		String[] spl=str.split("\\(");
		        		// spl[1] is the text after the first "(", so "at a.B.c(B.java:42)" gives
		        		// "B.java:42".
		        		String source= spl[1].replace(")","");
		        		// For "B.java:42" the split gives two parts, so the line number is
		        		// printed. For "Native Method" it gives only one part, so the line suffix
		        		// is left out.
		        		String[] fileAndLine=source.split(":");
		        		fw.write("error "+spl[0]+"\n");
		        		fw.write("in JAVA source class: "+fileAndLine[0]+(fileAndLine.length>1 ? "\t at line "+fileAndLine[1] : "")+"\n");
		        	}
		        	
		        }
		        // The report content is only guaranteed to be on disk once the writer is closed.
		        fw.close();
		        ligne.close();
		             
		        
		        // The name shown leaves out the ".txt" suffix that the real report file carries.
		        sender.sendMessage("Report of the error made in this new file: "+"report_"+file);
				
		        return true;
		        }
		        catch (FileNotFoundException e) {
		            sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]File not found. Please type a correct file name after the command");
		            
		               }
		        catch (IOException e) {
		            sender.sendMessage(ChatColor.DARK_RED + "[ValidServ]IOEcxeption !");
		               }
	               		}
					} 
		
		// The method returns true on every path, so Bukkit never falls back to the command's usage
		// text.
		return true;
	}
	}

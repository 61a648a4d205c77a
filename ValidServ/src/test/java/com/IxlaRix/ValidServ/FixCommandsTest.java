package com.IxlaRix.ValidServ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FixCommandsTest extends ServerTest {
	private static final String BROKEN = "groupe: défaut\nbuild: tue\nplaçé à l'île: sûr\n";
	/**
	 * The expected fix drops the accent in défaut, sûr and à and turns tue into true, yet keeps ç
	 * and the î of île.
	 */
	private static final String FIXED = "groupe: defaut\nbuild: true\nplaçe a l'île: sur\n";

	@Test
	public void fixpermsFixesThePexFile() throws Exception {
		write("plugins/PermissionsEX/permissions.yml", BROKEN);
		assertEquals("A lot of spelling mistakes are fixed", type(true, "fixperms"));
		assertEquals(FIXED, read("plugins/PermissionsEX/permissions.yml"));
	}

	@Test
	public void fixpermsWithoutPexOrAsNonOp() throws Exception {
		// Before any permissions file exists an op gets the PEX-only message; once it exists a
		// non-op is still refused.
		assertTrue(type(true, "fixperms").contains("This command only works with the plugin PEX"));
		write("plugins/PermissionsEX/permissions.yml", BROKEN);
		assertTrue(type(false, "fixperms").contains("You must be op !"));
		assertEquals(BROKEN, read("plugins/PermissionsEX/permissions.yml"));
	}

	@Test
	public void fixconfigFixesThePluginConfig() throws Exception {
		write("plugins/Shop/config.yml", BROKEN);
		assertEquals("Spelling mistakes are fixed", type(true, "fixconfig Shop"));
		assertEquals(FIXED, read("plugins/Shop/config.yml"));
	}

	@Test
	public void fixconfigNeedsAFolderInsidePlugins() throws Exception {
		assertEquals("this command need the argument <plugin's folder> !", type(true, "fixconfig"));
		write("x/config.yml", BROKEN);
		// plugins/../x/config.yml names the file just written, yet the command must answer File
		// not found, so a folder that leads out of plugins is rejected.
		assertTrue(type(true, "fixconfig ../x").contains("File not found"));
		assertEquals(BROKEN, read("x/config.yml"));
	}

	@Test
	public void fixfileFixesTheNamedFile() throws Exception {
		write("plugins/Shop/items.yml", BROKEN);
		assertEquals("Spelling mistakes are fixed", type(true, "fixfile Shop items.yml"));
		assertEquals(FIXED, read("plugins/Shop/items.yml"));
		assertEquals("this command need the arguments <plugin's folder> and < file> !", type(true, "fixfile Shop"));
	}

	@Test
	public void explainWritesAReport() throws Exception {
		write("plugins/ValidServ/errors/crash.log", "Error occurred while enabling Shop\n"
				+ "Caused by: java.lang.NullPointerException\n\tat a.B.c(B.java:12)\n\tat d.E.f(Native Method)\nServer started at port 25565\n");
		// The reply names report_crash.log but the file written adds .txt; only the Caused by line
		// and the at frames reach the report, and a Native Method frame gets no line number.
		assertEquals("Report of the error made in this new file: report_crash.log", type(true, "explain crash.log"));
		assertEquals("====== Error report made by ValidServ =====\nError report from:crash.log\n"
				+ "error caused by:: java.lang.NullPointerException\n"
				+ "help: This error happens when a variable in a class is not instanciate\n"
				+ "solution: The java sources files of the plugin must be modified.\n"
				+ "error \tat a.B.c\nin JAVA source class: B.java\t at line 12\n"
				+ "error \tat d.E.f\nin JAVA source class: Native Method\n",
				read("plugins/ValidServ/errors/report_crash.log.txt"));
		assertTrue(type(true, "explain missing.log").contains("File not found"));
	}
}

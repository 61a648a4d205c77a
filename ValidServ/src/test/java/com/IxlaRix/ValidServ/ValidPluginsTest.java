/*
 * Runs validplugins against empty jar files placed in plugins, checking that the single reply
 * follows the first matching rule and the chosen language.
 */
package com.IxlaRix.ValidServ;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class ValidPluginsTest extends ServerTest {
	private static final String PREFIX = "§2[ValidServ]";

	private static void jar(String name) throws Exception {
		// An empty file is enough, since the check only tests that the name exists.
		new File("plugins/" + name).createNewFile();
	}

	@Test
	public void worldGuardNeedsWorldEdit() throws Exception {
		jar("WorldGuard.jar");
		assertEquals(PREFIX + "WorldEdit must be installed !", type(true, "validplugins"));
		// Switching the language changes the next reply, because validplugins reads config.yml on
		// each run.
		type(true, "setlang fr");
		assertEquals(PREFIX + "WorldEdit doit être installé !", type(true, "validplugins"));
		jar("WorldEdit.jar");
		assertEquals(PREFIX + "WorldEdit et WorldGuard trouvés", type(true, "validplugins"));
		type(true, "setlang en/us");
		assertEquals(PREFIX + "WorldEdit and WorldGuard found", type(true, "validplugins"));
	}

	@Test
	public void jobsNeedsVault() throws Exception {
		jar("Jobs.jar");
		assertEquals(PREFIX + "Vault must be installed !", type(true, "validplugins"));
	}

	@Test
	public void outdatedPluginMustBeDeleted() throws Exception {
		// With no listed jar present the chain ends in the all-fine message, whose second part
		// carries the dark red code.
		assertEquals(PREFIX + "All the plugins of the server are functional !§4If you still have independance or compatibility bugs with your plugins, please post a commant on the bukkit dev page of Validserv.",
				type(true, "validplugins"));
		jar("Craftconomy-2.3.1.jar");
		assertEquals(PREFIX + "The plugin CraftConomy is not up to date ! It must be deleted.", type(true, "validplugins"));
	}

	@Test
	public void refusesNonOpsAndAMissingConfig() throws Exception {
		assertEquals(PREFIX + "You must be op !", type(false, "validplugins"));
		// Once config.yml is gone, opening it fails and the sender gets the bilingual critical
		// error instead.
		new File("plugins/ValidServ/config.yml").delete();
		assertEquals("CRITICAL ERROR ! Please contact the support on the plugin's page. ERREUR CRITIQUE ! Contactez le support sur le site du plugin.",
				type(true, "validplugins"));
	}
}

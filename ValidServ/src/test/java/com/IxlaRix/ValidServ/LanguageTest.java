/*
 * Checks the language kept in config.yml: the default written on enable, setlang switching it, and
 * setlang refusing bad arguments and non-ops.
 */
package com.IxlaRix.ValidServ;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LanguageTest extends ServerTest {
	private static final String CONFIG = "plugins/ValidServ/config.yml";
	private static final String USAGE = "Error: type «/setlang en/us» or «/setlang fr» to set language";

	@Test
	public void enableWritesTheDefaultLanguage() throws Exception {
		assertEquals("lang: en/us", read(CONFIG));
	}

	@Test
	public void setlangChoosesTheLanguage() throws Exception {
		// The French reply comes as two messages, test and then the confirmation, joined by a
		// newline in type.
		assertEquals("test\n§2[ValidServ]Langue réglée en Français.", type(true, "setlang fr"));
		assertEquals("lang: fr", read(CONFIG));
		assertEquals("§2[ValidServ]Lang set to English/American.", type(true, "setlang en/us"));
		assertEquals("lang: en/us", read(CONFIG));
	}

	@Test
	public void setlangRefusesOtherArgumentsAndNonOps() throws Exception {
		type(true, "setlang fr");
		assertEquals(USAGE, type(true, "setlang"));
		assertEquals(USAGE, type(true, "setlang de"));
		// A non-op gets one bilingual refusal, and the earlier fr setting survives.
		assertEquals("You must be op ! Tu dois être op !", type(false, "setlang en/us"));
		assertEquals("lang: fr", read(CONFIG));
	}
}

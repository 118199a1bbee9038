/*
 * Checks that the goggles button opens the ponder tag index from the title screen and from the Mod
 * Menu config screen, and that closing the config screen returns to its parent.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.impl.junit.FabricGameExtension;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(FabricGameExtension.class)
class GogglesButtonTest {
	@Test
	void titleScreenGogglesButtonOpensTagIndexWithoutAWorld() {
		assertEquals("screen: TitleScreen\n  [0] GogglesButton 89,108 20x20: sprite, item create:goggles at 91,110\n", Game.type("key x"));
		assertTrue(Game.type("click 0").startsWith("screen: PonderTagIndexScreen\n"));
	}

	@Test
	void modMenuConfigScreenOpensTagIndexAndClosesToItsParent() {
		// 203,110 is 426/2 − 10 and 240/2 − 10 on the tests' 426×240 screen.
		assertEquals("screen: PonderConfigScreen\n  [0] GogglesButton 203,110 20x20: sprite, item create:goggles at 205,112\n", Game.type("config createpondergogglesmenu"));
		assertTrue(Game.type("esc").startsWith("screen: TitleScreen\n"));
		assertTrue(Game.type("config createpondergogglesmenu", "click 0").startsWith("screen: PonderTagIndexScreen\n"));
		// An unknown mod id prints an error and leaves the tag index opened by the previous line
		// in place.
		assertTrue(Game.type("config nosuchmod").startsWith("error: no config screen for nosuchmod\nscreen: PonderTagIndexScreen\n"));
	}
}

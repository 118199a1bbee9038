/*
 * Covers the ways the tag index opens. The P key works only once a player exists and does not
 * reopen an open index. Three ponder commands open it and incomplete ones print errors. /ponder
 * reload reruns plugins. A failed opening falls back to the kinetic_relays tag screen.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrifen.create.AllItems;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderTag;
import com.torrifen.create.client.ponder.foundation.ui.PonderTagIndexScreen;

import java.util.List;

import net.fabricmc.loader.impl.junit.FabricGameExtension;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(FabricGameExtension.class)
class OpenPonderTest {
	@Test
	void keyPOpensTagIndexOnlyWithAPlayerAndKeepsItOpen() {
		// At the title screen there is no player, so P leaves the title screen up.
		assertTrue(Game.type("key p").startsWith("screen: TitleScreen"));
		assertEquals("screen: none\n", Game.type("join"));
		Game.type("key p");
		Screen index = Minecraft.getInstance().gui.screen();
		assertInstanceOf(PonderTagIndexScreen.class, index);
		// A second press keeps the very same screen object rather than opening a new index.
		Game.type("key p");
		assertSame(index, Minecraft.getInstance().gui.screen());
	}

	@Test
	void ponderCommandsOpenTagIndexAndIncompleteOnesPrintAnError() {
		Game.type("join");
		for (String command : List.of("/ponder", "/ponder tags", "/create ponder")) {
			assertTrue(Game.type(command).startsWith("screen: PonderTagIndexScreen"), command);
			Game.type("esc");
		}
		// The message names the input without its slash, and no screen opens.
		assertEquals("error: Unknown or incomplete command: create\nscreen: none\n", Game.type("/create"));
		assertEquals("error: Unknown or incomplete command: ponder foo\nscreen: none\n", Game.type("/ponder foo"));
	}

	@Test
	void ponderReloadRunsThePluginsAgainBeforeOpening() {
		int[] runs = {0};
		PonderIndex.addPlugin(() -> {
			// PonderIndex.reload below runs the plugin once, leaving runs[0] at 1 and registering
			// nothing; only a later run registers addon:late.
			if (++runs[0] > 1) PonderIndex.getTagAccess().register(new PonderTag(Identifier.fromNamespaceAndPath("addon", "late"), AllItems.SHAFT), true);
		});
		PonderIndex.reload();
		Game.type("join");
		// So /ponder alone does not run the plugins again.
		assertFalse(Game.type("/ponder").contains("tag addon:late"));
		Game.type("esc");
		assertTrue(Game.type("/ponder reload").contains("tag addon:late"));
	}

	@Test
	void failedOpeningFallsBackToKineticRelaysWhenRegisteredAndTellsThePlayer() throws Throwable {
		// A listed tag with no icon cannot be shown, so the tag index throws while it opens
		PonderIndex.getTagAccess().register(new PonderTag(Identifier.fromNamespaceAndPath("addon", "broken"), null), true);
		Game.type("join");
		String[] block = {""};
		String log = Game.output(() -> block[0] = Game.type("/ponder"));
		assertTrue(log.contains("WARN com.example.createpondergoggles.CreatePonderGogglesMod - Failed to open PonderTagIndexScreen"), log);
		// The failed index falls back to the kinetic_relays tag screen; the last lines name that
		// tag and give the chat notice.
		assertTrue(block[0].startsWith("screen: PonderTagScreen"), block[0]);
		assertTrue(block[0].endsWith("text create:kinetic_relays\nchat: Ponder not ready - wait for world load\n"), block[0]);

		// With only the broken tag left there is no kinetic_relays to fall back to, so no screen
		// opens and only the chat line appears.
		PonderIndex.getTagAccess().clear();
		PonderIndex.getTagAccess().register(new PonderTag(Identifier.fromNamespaceAndPath("addon", "broken"), null), true);
		Game.type("esc");
		assertEquals("screen: none\nchat: Ponder not ready - wait for world load\n", Game.type("/ponder"));
	}
}

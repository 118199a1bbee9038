/*
 * Checks the layout and contents of the ponder item index and the tag index, and that the brass
 * tunnel scene opens although one of its saved sides holds no value.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrifen.create.client.ponder.foundation.PonderIndex;

import net.fabricmc.loader.impl.junit.FabricGameExtension;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(FabricGameExtension.class)
class PonderScreensTest {
	@Test
	void ponderIndexShowsEachItemWithScenesOnceInIdOrder() {
		// A scene under an id that names no item
		PonderIndex.getSceneAccess().register(Identifier.fromNamespaceAndPath("addon", "ghost"), PonderIndex.getSceneAccess().getRegisteredEntries().getFirst().getValue());
		// The addon:ghost entry gets no button below, and the cogwheel's two scenes still give it
		// a single button.
		Game.type("join");
		// Buttons are 36 apart (20 wide, 16 gap) and centred on x 213: 213 − (3·20 + 2·16)/2 =
		// 167; the back box sits at 31, 240 − 51 = 189.
		assertEquals("""
				screen: PonderIndexScreen
				  [0] BoxWidget 31,189 20x20: icon ICON_PONDER_IDENTIFY
				  [1] PonderButton 167,110 20x20: item create:brass_tunnel at 169,112
				  [2] PonderButton 203,110 20x20: item create:cogwheel at 205,112
				  [3] PonderButton 239,110 20x20: item create:shaft at 241,112
				""", Game.type("/ponder index"));
		String ui = Game.type("click 2");
		assertTrue(ui.startsWith("screen: PonderUI") && ui.contains("text scene 1 of 2\ntext Relaying rotation with cogwheels\n"), ui);
	}

	@Test
	void tagIndexShowsListedTagsInOneRowAndOpensTheirTagScreen() {
		Game.type("join");
		assertEquals("""
				screen: PonderTagIndexScreen
				  [0] BoxWidget 31,189 20x20: icon ICON_PONDER_IDENTIFY
				  [1] PonderButton 185,80 20x20: tag create:kinetic_relays, item create:cogwheel at 187,82
				  [2] PonderButton 221,80 20x20: tag create:logistics, item create:brass_tunnel at 223,82
				""", Game.type("/ponder"));
		// Button 1 is kinetic_relays, whose screen lists the shaft and the cogwheel.
		String tag = Game.type("click 1");
		assertTrue(tag.startsWith("screen: PonderTagScreen") && tag.contains(": item create:shaft at") && tag.contains(": item create:cogwheel at"), tag);

		PonderIndex.getTagAccess().clear();
		Game.type("esc");
		// After the tags are cleared, reopening shows only the back box.
		assertEquals("screen: PonderTagIndexScreen\n  [0] BoxWidget 31,189 20x20: icon ICON_PONDER_IDENTIFY\n", Game.type("/ponder"));
	}

	@Test
	void brassTunnelSceneShowsAlthoughASavedSideHasNoValue() {
		// Button 2 of the tag index is logistics, whose only item is the brass tunnel.
		Game.type("join", "/ponder", "click 2");
		String ui = Game.type("click 1");
		assertTrue(ui.contains("text scene 1 of 1\ntext Filtering with brass tunnels\n"), ui);
	}
}

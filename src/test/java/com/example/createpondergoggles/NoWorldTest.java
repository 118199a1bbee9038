/*
 * Exercises ponder scene compilation in three cases. With no world, a placeholder scene is shown
 * on a dummy level whose basic calls still work. While a world loads, scenes are built on the
 * integrated server's overworld. A storyboard that throws is logged by name and left out, while
 * other scenes still show.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrifen.create.client.ponder.api.level.PonderLevel;
import com.torrifen.create.client.ponder.api.scene.PonderStoryBoard;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderStoryBoardEntry;
import com.torrifen.create.client.ponder.foundation.ui.PonderUI;

import net.fabricmc.loader.impl.junit.FabricGameExtension;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(FabricGameExtension.class)
class NoWorldTest {
	/**
	 * Level of the first scene in the open PonderUI; the cast fails on any other screen.
	 */
	private static PonderLevel shownLevel() {
		return ((PonderUI) Minecraft.getInstance().gui.screen()).scenes.getFirst().world;
	}

	@Test
	void withoutAWorldPonderShowsThePlaceholderOnASafeDummyLevel() throws Throwable {
		// From the title screen: the goggles button, then the first tag, kinetic relays; the next
		// click, as in the second test, opens the cogwheel.
		Game.type("click 0", "click 1");
		// A one-element array lets the lambda hand back the screen text, since captured locals
		// must be effectively final.
		String[] ui = {""};
		String log = Game.output(() -> ui[0] = Game.type("click 2"));
		assertTrue(log.contains("compile(collection) no world available"), log);
		assertTrue(ui[0].contains("text scene 1 of 1\ntext Ponder requires a world\ntext Join a world to view ponder scenes\n"), ui[0]);

		PonderLevel dummy = shownLevel();
		dummy.createBackup();
		dummy.restore();
		assertNull(dummy.registryAccess());
		assertNotNull(dummy.getRandom());
		assertNotNull(dummy.getWorldBorder());
		assertNull(dummy.getChunkSource());
	}

	@Test
	void whileAWorldLoadsPonderCompilesAgainstTheServerOverworld() {
		String ui = Game.type("load", "click 0", "click 1", "click 2");
		assertTrue(ui.contains("text scene 1 of 2\ntext Relaying rotation with cogwheels\n"), ui);
		// The same world-border object as the server overworld's shows the scene was built on that
		// level.
		assertSame(Minecraft.getInstance().getSingleplayerServer().getLevel(Level.OVERWORLD).getWorldBorder(), shownLevel().getWorldBorder());
	}

	@Test
	void aBrokenStoryBoardIsSkippedAndNamed() throws Throwable {
		Item gear = new Item(Identifier.fromNamespaceAndPath("addon", "gear"));
		PonderStoryBoard broken = (builder, util) -> {
			throw new IllegalStateException("broken");
		};
		PonderStoryBoard working = (builder, util) -> builder.title("working", "Working gear");
		PonderIndex.addPlugin(() -> {
			// Both entries sit under one item, the broken one first, so the working one must still
			// load after it fails.
			PonderIndex.getSceneAccess().register(gear.id, new PonderStoryBoardEntry(broken, "addon", Identifier.fromNamespaceAndPath("addon", "broken"), gear.id));
			PonderIndex.getSceneAccess().register(gear.id, new PonderStoryBoardEntry(working, "addon", Identifier.fromNamespaceAndPath("addon", "working"), gear.id));
		});
		PonderIndex.reload();
		Game.type("join", "/ponder index");
		String[] ui = {""};
		// Item buttons are ordered by id, so addon:gear comes before the create items and is
		// button 1.
		String log = Game.output(() -> ui[0] = Game.type("click 1"));
		assertTrue(log.contains("Skipping broken ponder scene addon:broken"), log);
		assertTrue(ui[0].contains("text scene 1 of 1\ntext Working gear\n"), ui[0]);
		// Button 3 is then create:cogwheel, after addon:gear and create:brass_tunnel, and its two
		// scenes are unaffected.
		assertTrue(Game.type("esc", "/ponder index", "click 3").contains("text scene 1 of 2\n"));
	}
}

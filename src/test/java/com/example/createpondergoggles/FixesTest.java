/*
 * Checks two behaviours inside the game the extension boots. A reload listener id in the jei
 * namespace that is registered twice is ignored, while a repeat elsewhere still fails.
 * isWearingGoggles answers from the local player's head slot.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrifen.create.AllItems;

import net.fabricmc.fabric.impl.resource.ResourceLoaderImpl;
import net.fabricmc.loader.impl.junit.FabricGameExtension;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(FabricGameExtension.class)
class FixesTest {
	@Test
	void aSecondJeiReloadListenerIsDroppedAndOtherRepeatsStillThrow() {
		ResourceLoaderImpl loader = new ResourceLoaderImpl();
		Identifier jei = Identifier.fromNamespaceAndPath("jei", "lifecycle"), other = Identifier.fromNamespaceAndPath("addon", "reload");
		PreparableReloadListener first = new PreparableReloadListener() {}, second = new PreparableReloadListener() {};
		loader.registerReloadListener(jei, first);
		// Registering a second listener under the same jei id neither throws nor replaces the
		// first.
		loader.registerReloadListener(jei, second);
		assertSame(first, loader.listeners.get(jei));
		loader.registerReloadListener(other, first);
		// Reusing the first listener under a new id is accepted; only the repeated addon id
		// throws.
		assertThrows(IllegalStateException.class, () -> loader.registerReloadListener(other, second));
	}

	@Test
	void isWearingGogglesLooksAtThePlayersHead() {
		// Before join there is no player, and the check gives false.
		assertFalse(CreatePonderGogglesMod.isWearingGoggles());
		Game.type("join");
		Minecraft.getInstance().player.head = new ItemStack(AllItems.GOGGLES);
		assertTrue(CreatePonderGogglesMod.isWearingGoggles());
		// Another item in the head slot gives false, so only goggles count.
		Minecraft.getInstance().player.head = new ItemStack(AllItems.SHAFT);
		assertFalse(CreatePonderGogglesMod.isWearingGoggles());
	}
}

/*
 * Runs the client's main as the launcher would and checks its output for the mod's load line and
 * the title screen. It then checks that each of the eight mixins left merged methods in its target
 * class, and that the tooltip handler ticks once per typed line.
 */
package com.example.createpondergoggles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torrifen.create.catnip.levelWrappers.WrappedLevel;
import com.torrifen.create.client.ponder.api.level.PonderLevel;
import com.torrifen.create.client.ponder.foundation.PonderTooltipHandler;
import com.torrifen.create.client.ponder.foundation.registration.PonderSceneRegistry;
import com.torrifen.create.client.ponder.foundation.ui.PonderUI;
import com.torrifen.create.foundation.blockEntity.behaviour.filtering.ServerSidedFilteringBehaviour;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import net.fabricmc.fabric.impl.resource.ResourceLoaderImpl;
import net.fabricmc.loader.impl.junit.FabricGameExtension;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

@ExtendWith(FabricGameExtension.class)
class StartTest {
	@Test
	void startLogsLoadLineOpensTitleScreenAndAppliesEveryMixin() throws Throwable {
		InputStream in = System.in;
		// main gets an empty standard input for its run; the real one is put back even if main
		// throws.
		System.setIn(new ByteArrayInputStream(new byte[0]));
		String output;
		try {
			output = Game.output(() -> KnotClient.main(new String[0]));
		} finally {
			System.setIn(in);
		}
		assertTrue(output.contains("INFO com.example.createpondergoggles.CreatePonderGogglesMod - Create Ponder Goggles Menu loaded"), output);
		assertTrue(output.contains("screen: TitleScreen\n"), output);

		// Each target maps to the simple name of the mixin expected to be merged into it.
		Map<Class<?>, String> targets = Map.of(PonderLevel.class, "PonderLevelMixin", PonderSceneRegistry.class, "PonderSceneRegistryMixin",
				PonderTooltipHandler.class, "PonderTooltipHandlerMixin", PonderUI.class, "PonderUIMixin", ResourceLoaderImpl.class, "ResourceLoaderImplMixin",
				ServerSidedFilteringBehaviour.class, "ServerSidedFilteringBehaviourMixin", TitleScreen.class, "TitleScreenMixin", WrappedLevel.class, "WrappedLevelMixin");
		// A merged method carries @MixinMerged naming its mixin's full class name; the leading dot
		// keeps one mixin's name from matching the end of a longer one.
		targets.forEach((target, mixin) -> assertTrue(Arrays.stream(target.getDeclaredMethods())
				.anyMatch(m -> m.isAnnotationPresent(MixinMerged.class) && m.getAnnotation(MixinMerged.class).mixin().endsWith("." + mixin)), mixin));

		// The tooltip handler ticks once a line, without a world and with one
		int ticks = PonderTooltipHandler.ticks;
		Game.type("load", "join");
		assertEquals(ticks + 2, PonderTooltipHandler.ticks);
	}
}

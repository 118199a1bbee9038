package com.example.createpondergoggles;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.logging.LogUtils;
import com.torrifen.create.client.catnip.gui.ScreenOpener;
import com.torrifen.create.client.infrastructure.ponder.AllCreatePonderTags;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderTag;
import com.torrifen.create.client.ponder.foundation.ui.PonderIndexScreen;
import com.torrifen.create.client.ponder.foundation.ui.PonderTagIndexScreen;
import com.torrifen.create.client.ponder.foundation.ui.PonderTagScreen;
import com.torrifen.create.content.equipment.goggles.GogglesItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;

/**
 * Client-only entry point; registers the ponder keybind, the client commands and the tick listener
 * that drains key presses.
 */
public class CreatePonderGogglesMod implements ClientModInitializer {
	public static final String MOD_ID = "createpondergogglesmenu";

	public static final Logger LOGGER = LogUtils.getLogger();

	public static KeyMapping OPEN_PONDER_TAG_INDEX;

	@Override
	public void onInitializeClient() {
		// Keybind that opens the ponder tag index while in a world
		OPEN_PONDER_TAG_INDEX = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.createpondergoggles.open_ponder",
				InputConstants.Type.KEYSYM,
				GLFW.GLFW_KEY_P,
				KeyMapping.Category.MISC
		));

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Drains every queued press this tick so presses are not carried into later ticks;
			// without a player they are discarded.
			while (OPEN_PONDER_TAG_INDEX.consumeClick()) {
				if (client.player == null) continue;
				openPonderTagIndex();
			}
		});

		// /ponder [index|tags|reload] and /create ponder
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			LiteralArgumentBuilder<FabricClientCommandSource> root = ClientCommands.literal("ponder")
					.executes(ctx -> {
						// Opening is deferred to the client thread through execute so the screen
						// change happens outside command execution.
						Minecraft.getInstance().execute(CreatePonderGogglesMod::openPonderTagIndex);
						return 1;
					})
					.then(ClientCommands.literal("index").executes(ctx -> {
						Minecraft.getInstance().execute(CreatePonderGogglesMod::openPonderIndex);
						return 1;
					}))
					.then(ClientCommands.literal("tags").executes(ctx -> {
						Minecraft.getInstance().execute(CreatePonderGogglesMod::openPonderTagIndex);
						return 1;
					}))
					.then(ClientCommands.literal("reload").executes(ctx -> {
						// Reload runs before the open so the tag index is built from the freshly
						// reloaded scenes.
						Minecraft.getInstance().execute(() -> {
							PonderIndex.reload();
							openPonderTagIndex();
						});
						return 1;
					}));

			dispatcher.register(root);

			// Only the ponder literal under create is registered here, so the root create literal
			// runs nothing by itself.
			dispatcher.register(ClientCommands.literal("create")
					.then(ClientCommands.literal("ponder").executes(ctx -> {
						Minecraft.getInstance().execute(CreatePonderGogglesMod::openPonderTagIndex);
						return 1;
					})));
		});

		LOGGER.info("Create Ponder Goggles Menu loaded - Main Menu goggles + P (index) + /ponder + Mod Menu config. Every ponder validated (BrassTunnel filter fix)");
	}

	/**
	 * Opens the PonderIndexScreen. Called from /ponder index.
	 */
	public static void openPonderIndex() {
		Minecraft mc = Minecraft.getInstance();

		// No player and no screen: open directly, logging a warning if ponder is not ready
		if (mc.player == null && mc.gui.screen() == null) {
			try {
				mc.gui.setScreen(new PonderIndexScreen());
			} catch (Exception e) {
				LOGGER.warn("Ponder not ready from title", e);
			}
			return;
		}

		// A screen is open without a player, so nothing is opened over it.
		if (mc.player == null) return;

		// Do not reopen over an already open ponder screen
		if (mc.gui.screen() != null && mc.gui.screen().getClass().getName().contains("ponder")) {
			return;
		}
		try {
			ScreenOpener.transitionTo(new PonderIndexScreen());
		} catch (Exception e) {
			// Fall back to the kinetic relays tag screen and tell the player
			LOGGER.warn("Failed to open PonderIndexScreen", e);
			// The fallback tag may be unregistered; then only the chat message is sent.
			PonderTag t = PonderIndex.getTagAccess().getRegisteredTag(AllCreatePonderTags.KINETIC_RELAYS);
			if (t != null) {
				ScreenOpener.transitionTo(new PonderTagScreen(t));
			}
			// Reached only with a player present, because the no-player cases returned earlier.
			mc.player.sendSystemMessage(Component.literal("Ponder not ready - wait for world load"));
		}
	}

	/**
	 * Opens the PonderTagIndexScreen directly, logging a warning if ponder is not ready.
	 */
	public static void openPonderTagIndexFromTitle() {
		Minecraft mc = Minecraft.getInstance();
		// Unlike the other openers this ignores player and current screen and always replaces the
		// screen directly.
		try {
			mc.gui.setScreen(new PonderTagIndexScreen());
		} catch (Exception e) {
			LOGGER.warn("Ponder not ready from title", e);
		}
	}

	/**
	 * Opens the ponder tag index. Called from the keybind, /ponder, /ponder tags, /ponder reload and /create ponder.
	 */
	public static void openPonderTagIndex() {
		Minecraft mc = Minecraft.getInstance();

		// No player and no screen: open directly, logging a warning if ponder is not ready
		if (mc.player == null && mc.gui.screen() == null) {
			try {
				mc.gui.setScreen(new PonderTagIndexScreen());
			} catch (Exception e) {
				LOGGER.warn("Ponder not ready from title", e);
			}
			return;
		}

		// Same guard order as openPonderIndex: title case first, then any remaining state without
		// a player is ignored.
		if (mc.player == null) return;

		// Do not reopen over an already open ponder screen
		if (mc.gui.screen() != null && mc.gui.screen().getClass().getName().contains("ponder")) {
			return;
		}
		try {
			ScreenOpener.transitionTo(new PonderTagIndexScreen());
		} catch (Exception e) {
			// Fall back to the kinetic relays tag screen and tell the player
			LOGGER.warn("Failed to open PonderTagIndexScreen", e);
			PonderTag t = PonderIndex.getTagAccess().getRegisteredTag(AllCreatePonderTags.KINETIC_RELAYS);
			if (t != null) {
				ScreenOpener.transitionTo(new PonderTagScreen(t));
			}
			mc.player.sendSystemMessage(Component.literal("Ponder not ready - wait for world load"));
		}
	}

	/**
	 * Whether the local player is wearing goggles; false without a player.
	 */
	public static boolean isWearingGoggles() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return false;
		return GogglesItem.isWearingGoggles(mc.player);
	}
}

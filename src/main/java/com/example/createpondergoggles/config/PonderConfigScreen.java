package com.example.createpondergoggles.config;

import com.example.createpondergoggles.CreatePonderGogglesMod;
import com.example.createpondergoggles.ui.GogglesButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Mod Menu config screen; its goggles button opens the ponder tag index, and closing it returns
 * to the screen it was opened from.
 */
public class PonderConfigScreen extends Screen {
	private final Screen parent;

	public PonderConfigScreen(Screen parent) {
		super(Component.literal("Create Ponder Goggles Menu"));
		this.parent = parent;
	}

	@Override
	protected void init() {
		// The button is 20x20, so the -10 offsets centre it: on a 426x240 screen it sits at
		// 203,110.
		addRenderableWidget(new GogglesButton(width / 2 - 10, height / 2 - 10, b -> CreatePonderGogglesMod.openPonderTagIndexFromTitle()));
	}

	@Override
	public void onClose() {
		// Closing goes back to the screen that opened this one, not to no screen.
		Minecraft.getInstance().gui.setScreen(parent);
	}
}

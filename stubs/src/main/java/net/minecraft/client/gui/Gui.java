// Stand-in for Minecraft's Gui: holds the open screen, initialised at the 427x240 window size.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class Gui {
	private Screen screen;

	public Screen screen() {
		return screen;
	}

	public void setScreen(Screen screen) {
		if (screen != null) screen.init(427, 240);
		this.screen = screen;
	}
}

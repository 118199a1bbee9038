// Stand-in for Catnip's screen opener: opens a screen and remembers the one it replaced.
package com.torrifen.create.client.catnip.gui;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;

public class ScreenOpener {
	private static final Deque<Screen> HISTORY = new ArrayDeque<>();

	public static void transitionTo(Screen screen) {
		Gui gui = Minecraft.getInstance().gui;
		Screen previous = gui.screen();
		gui.setScreen(screen);
		if (previous != null) HISTORY.push(previous);
	}

	public static void openPreviousScreen() {
		Minecraft.getInstance().gui.setScreen(HISTORY.poll());
	}
}

// Stand-in for Catnip's navigatable screen: a back button to the screen opened before.
package com.torrifen.create.client.catnip.gui;

import com.torrifen.create.client.catnip.gui.widget.BoxWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class NavigatableSimiScreen extends Screen {
	public NavigatableSimiScreen() {
		super(Component.empty());
	}

	@Override
	protected void init() {
		BoxWidget back = new BoxWidget(31, height - 51, 20, 20).withCallback((x, y) -> ScreenOpener.openPreviousScreen());
		initBackTrackIcon(back);
		addRenderableWidget(back);
	}

	protected void initBackTrackIcon(BoxWidget backTrack) {
	}

	/**
	 * Empty here; Catnip's sets the point screen transitions zoom around.
	 */
	public void centerScalingOn(int x, int y) {
	}
}

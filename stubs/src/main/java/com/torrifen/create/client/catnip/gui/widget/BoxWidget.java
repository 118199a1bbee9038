// Stand-in for Catnip's box widget: shows an icon and calls back with its position when pressed.
package com.torrifen.create.client.catnip.gui.widget;

import com.torrifen.create.client.ponder.enums.PonderGuiTextures;
import java.util.function.BiConsumer;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BoxWidget extends Button {
	private BiConsumer<Integer, Integer> callback;
	private PonderGuiTextures icon;

	public BoxWidget(int x, int y, int width, int height) {
		super(x, y, width, height, Component.empty(), null, DEFAULT_NARRATION);
	}

	public BoxWidget showing(PonderGuiTextures icon) {
		this.icon = icon;
		return this;
	}

	public BoxWidget withCallback(BiConsumer<Integer, Integer> callback) {
		this.callback = callback;
		return this;
	}

	@Override
	public void onPress() {
		// Passes the widget's corner; Catnip's widgets pass the mouse position of the click.
		if (callback != null) callback.accept(getX(), getY());
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.drawn.add("icon " + icon);
	}
}

// Stand-in for Minecraft's Screen: a title, a size and its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<Button> renderables = new ArrayList<>();
	protected final Component title;
	public int width, height;

	protected Screen(Component title) {
		this.title = title;
	}

	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends Button> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	/**
	 * Only renderables changes here, unlike Minecraft, which also drops the widget from its child
	 * and narration lists.
	 */
	protected void removeWidget(Button widget) {
		renderables.remove(widget);
	}

	public void onClose() {
		Minecraft.getInstance().gui.setScreen(null);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}
}

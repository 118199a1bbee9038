// Stand-in for Minecraft's Button: a positioned widget that is pressed and draws into the recorder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class Button {
	protected static final Object DEFAULT_NARRATION = null;
	public final int width, height;
	private final int x, y;
	private final OnPress onPress;

	/**
	 * Message and narration are ignored here, unlike Minecraft, where the button keeps its
	 * message.
	 */
	public Button(int x, int y, int width, int height, Component message, OnPress onPress, Object narration) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.onPress = onPress;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void onPress() {
		onPress.onPress(this);
	}

	protected abstract void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick);

	protected void extractDefaultSprite(GuiGraphicsExtractor graphics) {
		graphics.drawn.add("sprite");
	}

	public String describe() {
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		extractContents(graphics, 0, 0, 0);
		return String.join(", ", graphics.drawn);
	}

	public interface OnPress {
		void onPress(Button button);
	}
}

// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
	public final List<String> drawn = new ArrayList<>();

	public void item(ItemStack stack, int x, int y) {
		// Records a line of text instead of drawing anything.
		drawn.add("item " + stack.getItem() + " at " + x + "," + y);
	}

	public void text(String text) {
		drawn.add("text " + text);
	}
}

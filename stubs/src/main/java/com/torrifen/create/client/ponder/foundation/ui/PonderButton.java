// Stand-in for Ponder's button: shows an item or a tag.
package com.torrifen.create.client.ponder.foundation.ui;

import com.torrifen.create.client.catnip.gui.widget.BoxWidget;
import com.torrifen.create.client.ponder.foundation.PonderTag;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public class PonderButton extends BoxWidget {
	private ItemStack item;
	private PonderTag tag;

	public PonderButton(int x, int y) {
		super(x, y, 20, 20);
	}

	public PonderButton showing(ItemStack item) {
		this.item = item;
		return this;
	}

	public PonderButton showingTag(PonderTag tag) {
		this.tag = tag;
		return showing(new ItemStack(tag.icon()));
	}

	/**
	 * Both color methods ignore their argument in this stub, while Ponder's button applies the
	 * given colors.
	 */
	public PonderButton withBorderColors(int colors) {
		return this;
	}

	public PonderButton animateColors(boolean animate) {
		return this;
	}

	@Override
	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		if (tag != null) graphics.drawn.add("tag " + tag.id());
		graphics.item(item, getX() + 2, getY() + 2);
	}
}

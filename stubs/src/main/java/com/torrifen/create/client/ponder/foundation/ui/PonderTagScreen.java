// Stand-in for Ponder's tag screen: a button per item of the tag; an item with scenes opens its Ponder UI.
package com.torrifen.create.client.ponder.foundation.ui;

import com.torrifen.create.client.catnip.gui.NavigatableSimiScreen;
import com.torrifen.create.client.catnip.gui.ScreenOpener;
import com.torrifen.create.client.catnip.layout.LayoutHelper;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderTag;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class PonderTagScreen extends NavigatableSimiScreen {
	private final PonderTag tag;

	public PonderTagScreen(PonderTag tag) {
		this.tag = tag;
	}

	@Override
	protected void init() {
		super.init();
		List<Item> items = PonderIndex.getTagAccess().getItems(tag);
		LayoutHelper layout = LayoutHelper.centeredHorizontal(items.size(), 1, 28, 28, 8);
		for (Item item : items) {
			ItemStack stack = new ItemStack(item);
			PonderButton button = addRenderableWidget(new PonderButton(width / 2 + layout.getX() + 4, 120 + layout.getY() + 4).showing(stack));
			if (PonderIndex.getSceneAccess().doScenesExistForId(item.id)) button.withCallback((x, y) -> ScreenOpener.transitionTo(PonderUI.of(stack)));
			layout.next();
		}
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.text(tag.id().toString());
	}
}

// Stand-in for Ponder's scene screen: shows the first of its scenes.
package com.torrifen.create.client.ponder.foundation.ui;

import com.torrifen.create.client.catnip.gui.NavigatableSimiScreen;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderScene;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

public class PonderUI extends NavigatableSimiScreen {
	public static final int MISSING_VANILLA_ENTRY = 0xff9e9e9e, MISSING_MODDED_ENTRY = 0xff7a5230;
	public final List<PonderScene> scenes;
	private final PonderScene active;

	public PonderUI(List<PonderScene> scenes) {
		this.scenes = scenes;
		// Only the first scene is ever shown here, while Ponder's screen lets the player page
		// through all of them.
		active = scenes.getFirst();
	}

	public static PonderUI of(ItemStack item) {
		return new PonderUI(PonderIndex.getSceneAccess().compile(item.getItem().id));
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.text("scene 1 of " + scenes.size());
		graphics.text(active.title);
		active.texts.forEach(graphics::text);
	}
}

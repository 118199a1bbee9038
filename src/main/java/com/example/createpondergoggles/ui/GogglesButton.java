/*
 * A 20 by 20 button with no label that draws the default button sprite and then a goggles item
 * icon on top of it.
 */
package com.example.createpondergoggles.ui;

import com.torrifen.create.AllItems;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GogglesButton extends Button {

    public GogglesButton(int x, int y, OnPress onPress) {
        super(x, y, 20, 20, Component.empty(), onPress, DEFAULT_NARRATION);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractDefaultSprite(graphics);
        // The 2-pixel offset centres a 16-pixel item icon inside the 20-pixel button.
        graphics.item(new ItemStack(AllItems.GOGGLES), getX() + 2, getY() + 2);
    }
}

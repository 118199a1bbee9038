/*
 * Pressing the injected button calls the same openPonderTagIndexFromTitle as the config screen's
 * button, so both open the ponder tag index even with no world loaded, as GogglesButtonTest
 * checks.
 */
package com.example.createpondergoggles.mixin;

import com.example.createpondergoggles.CreatePonderGogglesMod;
import com.example.createpondergoggles.ui.GogglesButton;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the goggles button to the title screen, just left of the Singleplayer button.
 */
@Mixin(value = TitleScreen.class, remap = false)
public abstract class TitleScreenMixin extends Screen {
    protected TitleScreenMixin(Component title) {
        super(title);
    }

    /**
     * Runs after TitleScreen's own widgets are added, each time init runs.
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void createpondergoggles$addGogglesButton(CallbackInfo ci) {
        // On the 426×240 screen the tests use, this gives 89,108: 213 − 124 and 60 + 48.
        addRenderableWidget(new GogglesButton(width / 2 - 124, height / 4 + 48, b -> CreatePonderGogglesMod.openPonderTagIndexFromTitle()));
    }
}

/*
 * Hooks the head of the static deferredTick in the ponder tooltip handler and, only while no
 * client level is loaded, reads the handler's private static tracking stack.
 */
package com.example.createpondergoggles.mixin;

import com.torrifen.create.client.ponder.foundation.PonderTooltipHandler;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks PonderTooltipHandler.deferredTick; the original tick always runs.
 */
@Mixin(value = PonderTooltipHandler.class, remap = false)
public class PonderTooltipHandlerMixin {

    @Inject(method = "deferredTick", at = @At("HEAD"), cancellable = true)
    private static void createpondergoggles$checkDeferred(CallbackInfo ci) {
        // Without a level, reads the tracked stack by reflection; never cancels
        if (Minecraft.getInstance().level == null) {
            try {
                Field trackingField = PonderTooltipHandler.class.getDeclaredField("trackingStack");
                trackingField.setAccessible(true);
                // Passing null to get reads the field as a static one, which matches this static
                // hook.
                ItemStack stack = (ItemStack) trackingField.get(null);
                // A missing or empty tracked stack ends the check early, and a reflection failure
                // is swallowed the same way.
                if (stack == null || stack.isEmpty()) {
                    return;
                }
            } catch (Exception ignored) {
            }
        }
    }
}

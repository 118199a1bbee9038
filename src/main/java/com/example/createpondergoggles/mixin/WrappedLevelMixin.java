/*
 * Gives WrappedLevel its own answers when the wrapped level field is null, as in the dummy
 * PonderLevel built by PonderUIMixin. Each injection runs at the head of its method and, only when
 * level is null, sets the return value, which cancels the original body. With a non-null level
 * every method runs as before.
 */
package com.example.createpondergoggles.mixin;

import com.torrifen.create.catnip.levelWrappers.WrappedLevel;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(WrappedLevel.class)
public class WrappedLevelMixin {

    @Shadow(remap = false) protected Level level;

    @Inject(method = "registryAccess", at = @At("HEAD"), cancellable = true, remap = false)
    private void onGetRegistryAccess(CallbackInfoReturnable<RegistryAccess> cir) {
        if (this.level == null) {
            // Callers receive null registry access and must handle it.
            cir.setReturnValue(null);
        }
    }

    @Inject(method = "getRandom", at = @At("HEAD"), cancellable = true, remap = false)
    private void onGetRandom(CallbackInfoReturnable<RandomSource> cir) {
        if (this.level == null) {
            try {
                // Creates a new RandomSource on every call, so successive calls do not share one
                // sequence.
                cir.setReturnValue(RandomSource.create());
            } catch (Exception e) {
                cir.setReturnValue(null);
            }
        }
    }

    @Inject(method = "getWorldBorder", at = @At("HEAD"), cancellable = true, remap = false)
    private void onGetWorldBorder(CallbackInfoReturnable<WorldBorder> cir) {
        if (this.level == null) {
            // Creates a new default WorldBorder on every call, so changes made to the returned
            // border are not kept.
            cir.setReturnValue(new WorldBorder());
        }
    }

    @Inject(method = "getChunkSource", at = @At("HEAD"), cancellable = true, remap = false)
    private void onGetChunkSource(CallbackInfoReturnable<ChunkSource> cir) {
        if (this.level == null) {
            // With a null level this returns null instead of the chunkSource field. That includes
            // the dummy level, whose chunkSource PonderUIMixin sets.
            cir.setReturnValue(null);
        }
    }
}

/*
 * Guards PonderLevel's backup and restore by reading the private level field inherited from
 * WrappedLevel through reflection; if that lookup itself fails, the check is abandoned and the
 * original method runs unchanged.
 */
package com.example.createpondergoggles.mixin;

import com.torrifen.create.catnip.levelWrappers.WrappedLevel;
import com.torrifen.create.client.ponder.api.level.PonderLevel;

import java.lang.reflect.Field;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Skips PonderLevel.createBackup and restore when the wrapped level is missing
 * (and, for createBackup, when registry access is unavailable).
 */
@Mixin(PonderLevel.class)
public class PonderLevelMixin {

    @Inject(method = "createBackup", at = @At("HEAD"), cancellable = true, remap = false)
    private void onCreateBackup(CallbackInfo ci) {
        PonderLevel self = (PonderLevel) (Object) this;
        try {
            // getDeclaredField searches only the named class, so the lookup targets WrappedLevel,
            // which declares the field, rather than PonderLevel.
            Field f = WrappedLevel.class.getDeclaredField("level");
            f.setAccessible(true);
            Object lvl = f.get(self);
            if (lvl == null) {
                ci.cancel();
            } else {
                try {
                    // Registry access is probed only once a level is known to exist, so the
                    // null-level case never reaches it.
                    if (self.registryAccess() == null) {
                        ci.cancel();
                    }
                } catch (Exception ignored) {
                    // A registryAccess call that throws counts the same as a null result and skips
                    // the backup.
                    ci.cancel();
                }
            }
        } catch (Exception e) {
            // let original run
        }
    }

    @Inject(method = "restore", at = @At("HEAD"), cancellable = true, remap = false)
    private void onRestore(CallbackInfo ci) {
        PonderLevel self = (PonderLevel) (Object) this;
        try {
            Field f = WrappedLevel.class.getDeclaredField("level");
            f.setAccessible(true);
            Object lvl = f.get(self);
            if (lvl == null) {
                ci.cancel();
            }
        } catch (Exception e) {
            // let original run
        }
    }
}

/*
 * Patches ServerSidedFilteringBehaviour so that its two read lambdas carry on when an Optional
 * they unwrap is empty. Whatever those lambdas do with the value then receives null.
 */
package com.example.createpondergoggles.mixin;

import com.torrifen.create.foundation.blockEntity.behaviour.filtering.ServerFilteringBehaviour;
import com.torrifen.create.foundation.blockEntity.behaviour.filtering.ServerSidedFilteringBehaviour;

import java.util.Map;
import java.util.Optional;

import net.minecraft.world.level.block.entity.BlockEntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = ServerSidedFilteringBehaviour.class, remap = false)
public abstract class ServerSidedFilteringBehaviourMixin {
    @Shadow(remap = false)
    private Map<BlockEntityType, ServerFilteringBehaviour> sidedFilters;

    /**
     * Replaces Optional.orElseThrow() with Optional.orElse(null) in the read lambdas,
     * so a missing value yields null instead of throwing.
     */
    @Redirect(method = {"lambda$read$0", "lambda$read$1"}, remap = false,
            at = @At(value = "INVOKE",
                    target = "Ljava/util/Optional;orElseThrow()Ljava/lang/Object;"))
    private Object createpondergoggles$safeOrElseThrow(Optional<?> opt) {
        // Example: Optional.empty() gives null where orElseThrow would throw
        // NoSuchElementException. A present value passes through unchanged.
        return opt.orElse(null);
    }
}

/*
 * Lets the id jei:lifecycle be registered as a resource reload listener more than once without
 * failure. Both injections run at the start of their target methods and cancel the method when a
 * listener with that id is already present. The uniqueness check is skipped and the later
 * registration is dropped, so the first listener stays the only one. Other ids, and the first
 * registration of this id, pass through unchanged.
 */
package com.example.createpondergoggles.mixin;

import net.fabricmc.fabric.impl.resource.ResourceLoaderImpl;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ResourceLoaderImpl.class, remap = false)
public abstract class ResourceLoaderImplMixin {
    /**
     * Uses the loader's own lookup, so both injections decide "already registered" exactly as the
     * target class does.
     */
    @Shadow
    protected abstract boolean hasResourceReloader(Identifier identifier);

    @Inject(method = "checkUniqueResourceReloader", at = @At("HEAD"), cancellable = true, remap = false)
    private void createpondergoggles$allowDuplicateJei(Identifier id, CallbackInfo ci) {
        if (id != null && "jei:lifecycle".equals(id.toString()) && hasResourceReloader(id)) {
            // Skip the uniqueness check for an already registered JEI lifecycle listener id.
            ci.cancel();
        }
    }

    @Inject(method = "registerReloadListener", at = @At("HEAD"), cancellable = true, remap = false)
    private void createpondergoggles$preventDuplicateJeiRegister(Identifier id, PreparableReloadListener reloader, CallbackInfo ci) {
        if (id != null && "jei:lifecycle".equals(id.toString()) && hasResourceReloader(id)) {
            // Skip registering a duplicate JEI lifecycle listener if one already exists.
            ci.cancel();
        }
    }
}

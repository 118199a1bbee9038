package com.example.createpondergoggles.mixin;

import com.mojang.logging.LogUtils;
import com.torrifen.create.client.ponder.api.level.PonderLevel;
import com.torrifen.create.client.ponder.api.registration.StoryBoardEntry;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderScene;
import com.torrifen.create.client.ponder.foundation.registration.PonderLocalization;
import com.torrifen.create.client.ponder.foundation.registration.PonderSceneRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Replaces PonderSceneRegistry.compile so that scene compilation falls back to the
 * integrated server's overworld when there is no client level, returns an empty list
 * when no level is available at all, and skips individual scenes that fail to compile.
 */
@Mixin(PonderSceneRegistry.class)
public class PonderSceneRegistryMixin {

    @Shadow(remap = false)
    @Final
    private PonderLocalization localization;

    private static final Logger LOGGER = LogUtils.getLogger();

    // Client level if present, otherwise the integrated server's overworld looked up by reflection, otherwise null
    private Level getFallbackLevel() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) return mc.level;
        try {
            Object server = mc.getSingleplayerServer();
            if (server != null) {
                // Look for a one-argument method taking a level key and returning a level,
                // and call it with the overworld key from Level's static fields.
                for (Method m : server.getClass().getMethods()) {
                    if (m.getParameterCount() != 1) continue;
                    String retName = m.getReturnType().getName();
                    // Accepts any one-argument method whose return type name mentions a level or
                    // world, so the first match with an overworld key wins.
                    if (!(retName.contains("ServerLevel") || retName.contains("World") || retName.contains("Level"))) continue;
                    // Check first parameter is a ResourceKey
                    Class<?> param = m.getParameterTypes()[0];
                    String pName = param.getName();
                    if (!(pName.contains("RegistryKey") || pName.contains("ResourceKey"))) continue;
                    for (Field f : Level.class.getFields()) {
                        if (!Modifier.isStatic(f.getModifiers())) continue;
                        // Only static Level fields whose type fits the method parameter are tried
                        // as keys.
                        if (f.getType() != param && !param.isAssignableFrom(f.getType())) continue;
                        Object key = f.get(null);
                        if (key == null) continue;
                        // The key is chosen by its string form containing "overworld", not by
                        // identity.
                        if (key.toString().toLowerCase().contains("overworld")) {
                            try {
                                Object lvl = m.invoke(server, key);
                                if (lvl != null) return (Level) lvl;
                            } catch (Exception ignored) {}
                        }
                    }
                }
                // Final fallback: the intermediary-named method_3786 with the overworld key
                try {
                    for (Method m : server.getClass().getMethods()) {
                        // Second pass searches by the intermediary method name for runtimes where
                        // the signature scan found nothing.
                        if (!m.getName().equals("method_3786") || m.getParameterCount() != 1) continue;
                        for (Field f : Level.class.getFields()) {
                            if (!Modifier.isStatic(f.getModifiers())) continue;
                            Object key = f.get(null);
                            if (key == null) continue;
                            if (key.toString().toLowerCase().contains("overworld")) {
                                try {
                                    Object lvl = m.invoke(server, key);
                                    if (lvl != null) return (Level) lvl;
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {}
        // Null means no client level and no reachable server overworld; callers then log and
        // compile nothing.
        return null;
    }

    /**
     * Compiles the scenes registered for the given id; any failure is logged and yields an empty list.
     */
    @Overwrite(remap = false)
    public List<PonderScene> compile(Identifier id) {
        try {
            Minecraft mc = Minecraft.getInstance();
            Level world = mc.level;
            if (world == null) {
                world = getFallbackLevel();
                if (world == null) {
                    // Only logged; compilation still continues and the collection overload returns
                    // an empty list when no level exists.
                    LOGGER.warn("[createpondergoggles] compile(id={}) level is null from TitleScreen, will attempt compile with fallback handling", id);
                }
            }
            if (PonderIndex.editingModeActive()) {
                // In editing mode scenes are reloaded before lookup so edited story boards are
                // picked up.
                PonderIndex.reload();
            }
            // Duplicate ids are allowed; every story board registered under the id is compiled in
            // registration order.
            List<StoryBoardEntry> entries = ((PonderSceneRegistry) (Object) this).getRegisteredEntries().stream()
                    .filter(e -> e.getKey().equals(id))
                    .map(Map.Entry::getValue)
                    .toList();
            if (entries.isEmpty()) {
                return Collections.emptyList();
            }
            // Delegates to the collection overload, which repeats the level lookup on its own.
            return compile(entries);
        } catch (Exception e) {
            LOGGER.warn("[createpondergoggles] compile(id={}) failed, skipping broken ponder", id, e);
            return Collections.emptyList();
        }
    }

    /**
     * Compiles the given story boards using the client level or the fallback level.
     * Without any level an empty list is returned; a scene that fails to compile is logged and skipped.
     */
    @Overwrite(remap = false)
    public List<PonderScene> compile(Collection<StoryBoardEntry> entries) {
        try {
            Minecraft mc = Minecraft.getInstance();
            Level world = mc.level;
            if (world == null) {
                world = getFallbackLevel();
            }
            if (world == null) {
                LOGGER.warn("[createpondergoggles] compile(collection) no world available (TitleScreen). PonderUI will show 'Join a world' message instead of empty screen. Entries: {}", entries.size());
                return new ArrayList<>();
            }
            if (PonderIndex.editingModeActive()) {
                // Shared text is cleared, ignoring failure, then gathered again so edited text
                // replaces the old entries.
                try { localization.clearShared(); } catch (Exception ignored) {}
                PonderIndex.gatherSharedText();
            }
            ArrayList<PonderScene> scenes = new ArrayList<>();
            // The fallback level may be a server level, so the level is passed on as a plain Level.
            for (StoryBoardEntry storyBoard : entries) {
                try {
                    StructureTemplate activeTemplate = PonderSceneRegistry.loadSchematic(storyBoard.getSchematicLocation());
                    // Particle resources may fail to construct; PonderLevel then gets null
                    ParticleResources pr = null;
                    // Any exception while constructing particle resources leaves pr null, and the
                    // scene is built without them.
                    try { pr = new ParticleResources(); } catch (Exception ignored) {}
                    PonderLevel level = new PonderLevel(BlockPos.ZERO, world, pr);
                    // The template is placed before the backup so the backup holds the initial
                    // scene state used by restore.
                    activeTemplate.placeInWorld(level, BlockPos.ZERO, BlockPos.ZERO, new StructurePlaceSettings(), level.getRandom(), Block.UPDATE_CLIENTS);
                    level.createBackup();
                    PonderScene scene = PonderSceneRegistry.compileScene(localization, storyBoard, level);
                    // A scene is added only after begin succeeds, so a failing begin also drops
                    // the scene.
                    scene.begin();
                    scenes.add(scene);
                } catch (Exception inner) {
                    // One broken scene is skipped without affecting the others
                    LOGGER.warn("[createpondergoggles] Skipping broken ponder scene {}: {}", storyBoard.getSchematicLocation(), inner.toString());
                }
            }
            // May be empty or shorter than entries when scenes were skipped.
            return scenes;
        } catch (Exception e) {
            LOGGER.warn("[createpondergoggles] compile(collection) failed", e);
            return Collections.emptyList();
        }
    }
}

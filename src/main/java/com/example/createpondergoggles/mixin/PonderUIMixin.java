/*
 * Supplies a placeholder Ponder scene when the Ponder UI is constructed with an empty scene list,
 * so the constructor's later call to the list's first element has something to return. The
 * constructor injection calls createPlaceholderScene, which asks createDummyLevelForUI for a
 * PonderLevel and compiles a short storyboard into it. If that yields null, the injection
 * allocates a bare PonderScene through Unsafe with a few fields set. createDummyLevelForUI tries
 * three sources in order: the client's current level, an overworld level found on the integrated
 * server by reflection, and a PonderLevel allocated without a constructor whose fields are filled
 * in by hand.
 */
package com.example.createpondergoggles.mixin;

import com.torrifen.create.catnip.levelWrappers.DummyLevelEntityGetter;
import com.torrifen.create.catnip.levelWrappers.SchematicChunkSource;
import com.torrifen.create.catnip.levelWrappers.SchematicLevel;
import com.torrifen.create.catnip.levelWrappers.WrappedLevel;
import com.torrifen.create.client.ponder.api.level.PonderLevel;
import com.torrifen.create.client.ponder.api.scene.PonderStoryBoard;
import com.torrifen.create.client.ponder.foundation.PonderScene;
import com.torrifen.create.client.ponder.foundation.PonderStoryBoardEntry;
import com.torrifen.create.client.ponder.foundation.PonderWorldParticles;
import com.torrifen.create.client.ponder.foundation.registration.PonderLocalization;
import com.torrifen.create.client.ponder.foundation.registration.PonderSceneRegistry;
import com.torrifen.create.client.ponder.foundation.ui.PonderUI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import sun.misc.Unsafe;

@Mixin(value = PonderUI.class, remap = false)
public class PonderUIMixin {
    /**
     * Returns a PonderLevel or null. Any exception that escapes the three attempts is caught by
     * the outer catch and becomes null, which createPlaceholderScene treats as having no level.
     */
    private static PonderLevel createDummyLevelForUI() {
        try {
            Minecraft mc = Minecraft.getInstance();
            ClientLevel fallback = mc.level;

            // Particle resources are optional; fall back to null if they cannot be created.
            ParticleResources pr = null;
            try {
                pr = new ParticleResources();
            } catch (Exception ignored) {
            }

            // mc.level is null when no world is loaded, for example on the title screen, so this
            // attempt only runs inside a world. If the constructor throws, control drops to the
            // server search.
            if (fallback != null) {
                try {
                    return new PonderLevel(BlockPos.ZERO, fallback, pr);
                } catch (Exception ignored) {
                    // fall through to server world below
                }
            }

            // getSingleplayerServer is null when no integrated server is running, which skips
            // straight to the Unsafe allocation.
            Object server = mc.getSingleplayerServer();
            if (server != null) {
                // Looks for any public one-argument method whose return type name contains
                // ServerLevel. It passes that method each public static field of Level whose
                // toString contains "overworld" and wraps the first non-null result. A key of the
                // wrong type makes invoke throw, and that exception is caught for each key
                // separately.
                for (Method m : server.getClass().getMethods()) {
                    if (m.getParameterCount() == 1) {
                        String retName = m.getReturnType().getName();
                        if (retName.contains("ServerLevel")) {
                            for (Field f : Level.class.getFields()) {
                                if (Modifier.isStatic(f.getModifiers())) {
                                    Object key = f.get(null);
                                    if (key != null && key.toString().toLowerCase().contains("overworld")) {
                                        try {
                                            Object lvl = m.invoke(server, key);
                                            if (lvl != null) {
                                                return new PonderLevel(BlockPos.ZERO, (Level) lvl, pr);
                                            }
                                        } catch (Exception ignored) {
                                            // try next dimension key or method
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Last resort: read the Unsafe singleton reflectively so that PonderLevel can be
            // allocated with no constructor run. Every field stays null or zero until it is set
            // below.
            Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
            unsafeField.setAccessible(true);
            Unsafe unsafe = (Unsafe) unsafeField.get(null);

            PonderLevel level = (PonderLevel) unsafe.allocateInstance(PonderLevel.class);

            // Each collection that SchematicLevel reads gets an empty instance, so lookups find
            // nothing instead of hitting a null field. If a field has been renamed,
            // getDeclaredField throws and the whole method returns null.
            Field blocksField = SchematicLevel.class.getDeclaredField("blocks");
            blocksField.setAccessible(true);
            blocksField.set(level, new HashMap<>());

            Field blockEntitiesField = SchematicLevel.class.getDeclaredField("blockEntities");
            blockEntitiesField.setAccessible(true);
            blockEntitiesField.set(level, new HashMap<>());

            Field renderedBEField = SchematicLevel.class.getDeclaredField("renderedBlockEntities");
            renderedBEField.setAccessible(true);
            renderedBEField.set(level, new ArrayList<>());

            Field entitiesField = SchematicLevel.class.getDeclaredField("entities");
            entitiesField.setAccessible(true);
            entitiesField.set(level, new ArrayList<>());

            Field boundsField = SchematicLevel.class.getDeclaredField("bounds");
            boundsField.setAccessible(true);
            // The bounds cover only the single block at the origin, matching the anchor of
            // BlockPos.ZERO set below.
            boundsField.set(level, new AABB(BlockPos.ZERO));

            Field anchorField = SchematicLevel.class.getDeclaredField("anchor");
            anchorField.setAccessible(true);
            anchorField.set(level, BlockPos.ZERO);

            Field renderModeField = SchematicLevel.class.getDeclaredField("renderMode");
            renderModeField.setAccessible(true);
            renderModeField.set(level, true);

            // level stays null. WrappedLevelMixin checks this field and, while it is null,
            // supplies its own results for registryAccess, getRandom, getWorldBorder and
            // getChunkSource.
            Field levelField = WrappedLevel.class.getDeclaredField("level");
            levelField.setAccessible(true);
            levelField.set(level, null);

            Field chunkSourceField = WrappedLevel.class.getDeclaredField("chunkSource");
            chunkSourceField.setAccessible(true);
            // The chunk source is also allocated without a constructor. It names this same level
            // as its fallbackWorld, so the two objects refer to each other.
            Object chunkSource = unsafe.allocateInstance(SchematicChunkSource.class);
            Field fallbackField = chunkSource.getClass().getDeclaredField("fallbackWorld");
            fallbackField.setAccessible(true);
            fallbackField.set(chunkSource, level);
            chunkSourceField.set(level, chunkSource);

            // WrappedLevel resolves entities through an entityGetter (a LevelEntityGetter).
            Field entityGetterField = WrappedLevel.class.getDeclaredField("entityGetter");
            entityGetterField.setAccessible(true);
            entityGetterField.set(level, new DummyLevelEntityGetter());

            // PonderLevel's own bookkeeping maps and lists start empty, like the SchematicLevel
            // fields above.
            Field originalBlocksField = PonderLevel.class.getDeclaredField("originalBlocks");
            originalBlocksField.setAccessible(true);
            originalBlocksField.set(level, new HashMap<>());

            Field originalBEsField = PonderLevel.class.getDeclaredField("originalBlockEntities");
            originalBEsField.setAccessible(true);
            originalBEsField.set(level, new HashMap<>());

            Field breakingField = PonderLevel.class.getDeclaredField("blockBreakingProgressions");
            breakingField.setAccessible(true);
            breakingField.set(level, new HashMap<>());

            Field originalEntitiesField = PonderLevel.class.getDeclaredField("originalEntities");
            originalEntitiesField.setAccessible(true);
            originalEntitiesField.set(level, new ArrayList<>());

            Field particlesField = PonderLevel.class.getDeclaredField("particles");
            particlesField.setAccessible(true);
            // PonderWorldParticles is constructed with this same partly built level instance.
            particlesField.set(level, new PonderWorldParticles(level));

            Field overrideLightField = PonderLevel.class.getDeclaredField("overrideLight");
            overrideLightField.setAccessible(true);
            overrideLightField.set(level, -1);

            // Setting Level.random is best effort: if it fails, the level is still returned
            // without it.
            try {
                Field randomField = Level.class.getDeclaredField("random");
                randomField.setAccessible(true);
                randomField.set(level, RandomSource.create());
            } catch (Exception ignored) {
            }

            return level;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a one-scene Ponder with a base plate and a text overlay asking the player to join a
     * world. Returns null if no dummy level exists or if compilation throws.
     */
    private static PonderScene createPlaceholderScene() {
        try {
            PonderLevel dummy = createDummyLevelForUI();
            if (dummy == null) {
                return null;
            }

            PonderLocalization loc = new PonderLocalization();
            // The same minecraft:stick identifier fills both identifier arguments of the
            // storyboard entry below.
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", "stick");

            PonderStoryBoard board = (builder, util) -> {
                // Title and minimal visuals
                builder.title("needs_world", "Ponder requires a world");
                builder.showBasePlate();
                builder.idle(10);
                // Short overlay text telling the player to join a world
                builder.overlay().showText(100).text("Join a world to view ponder scenes").independent(0);
                builder.idle(60);
            };

            PonderStoryBoardEntry entry = new PonderStoryBoardEntry(board, "createpondergoggles", id, id);

            PonderScene scene = PonderSceneRegistry.compileScene(loc, entry, dummy);
            // A failure in begin() is ignored, so the compiled scene is still returned rather than
            // losing the placeholder.
            try {
                scene.begin();
            } catch (Exception ignore) {
            }
            return scene;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs just before the constructor's first List.getFirst() call, which throws on an empty
     * list. Adding a scene here gives the call an element. The list that was passed in must accept
     * add.
     */
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Ljava/util/List;getFirst()Ljava/lang/Object;", ordinal = 0), remap = false)
    private void createpondergoggles$handleEmptyInit(List<PonderScene> scenes, CallbackInfo ci) {
        if (scenes == null || scenes.isEmpty()) {
            PonderScene placeholder = createPlaceholderScene();
            if (placeholder != null) {
                scenes.add(placeholder);
            } else {
                // Second fallback: a PonderScene allocated without a constructor, with only
                // location, sceneId, world (null) and an empty tag list set. If even this fails,
                // the error is thrown on with its cause.
                try {
                    Field f = Unsafe.class.getDeclaredField("theUnsafe");
                    f.setAccessible(true);
                    Unsafe u = (Unsafe) f.get(null);
                    PonderScene mock = (PonderScene) u.allocateInstance(PonderScene.class);
                    Field locField = PonderScene.class.getDeclaredField("location");
                    locField.setAccessible(true);
                    locField.set(mock, Identifier.fromNamespaceAndPath("minecraft", "stick"));
                    Field sceneIdField = PonderScene.class.getDeclaredField("sceneId");
                    sceneIdField.setAccessible(true);
                    sceneIdField.set(mock, Identifier.fromNamespaceAndPath("minecraft", "stick"));
                    Field worldField = PonderScene.class.getDeclaredField("world");
                    worldField.setAccessible(true);
                    worldField.set(mock, null);
                    Field tagsField = PonderScene.class.getDeclaredField("tags");
                    tagsField.setAccessible(true);
                    tagsField.set(mock, List.of());
                    scenes.add(mock);
                } catch (Exception e) {
                    throw new IllegalStateException("No placeholder Ponder scene could be built", e);
                }
            }
        }
    }
}

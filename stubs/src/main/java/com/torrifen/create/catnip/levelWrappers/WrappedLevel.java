// Stand-in for Catnip's wrapped level: a level that answers from the inner level it wraps.
package com.torrifen.create.catnip.levelWrappers;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;

public class WrappedLevel extends Level {
	protected Level level;
	protected ChunkSource chunkSource;
	protected DummyLevelEntityGetter entityGetter = new DummyLevelEntityGetter();

	public WrappedLevel(Level level) {
		this.level = level;
		chunkSource = new SchematicChunkSource(level);
	}

	@Override
	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	@Override
	public RandomSource getRandom() {
		return level.getRandom();
	}

	@Override
	public WorldBorder getWorldBorder() {
		return level.getWorldBorder();
	}

	@Override
	public ChunkSource getChunkSource() {
		return chunkSource;
	}
}

// Stand-in for Catnip's schematic chunk source: falls back to a world.
package com.torrifen.create.catnip.levelWrappers;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkSource;

public class SchematicChunkSource extends ChunkSource {
	private Level fallbackWorld;

	public SchematicChunkSource(Level fallbackWorld) {
		this.fallbackWorld = fallbackWorld;
	}
}

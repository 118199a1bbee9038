// Stand-in for Ponder's level: a schematic level with a backup of its blocks, block entities and entities.
package com.torrifen.create.client.ponder.api.level;

import com.torrifen.create.catnip.levelWrappers.SchematicLevel;
import com.torrifen.create.client.ponder.foundation.PonderWorldParticles;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PonderLevel extends SchematicLevel {
	private Map<BlockPos, BlockState> originalBlocks = new HashMap<>();
	private Map<BlockPos, BlockEntity> originalBlockEntities = new HashMap<>();
	private Map<BlockPos, Integer> blockBreakingProgressions = new HashMap<>();
	private List<Entity> originalEntities = new ArrayList<>();
	private PonderWorldParticles particles;
	private int overrideLight = -1;

	public PonderLevel(BlockPos anchor, Level original, ParticleResources particleResources) {
		super(anchor, original);
		particles = new PonderWorldParticles(this);
	}

	/**
	 * Shallow copies here; Ponder's level saves fresh copies of block entities and entities.
	 */
	public void createBackup() {
		originalBlocks = new HashMap<>(blocks);
		originalBlockEntities = new HashMap<>(blockEntities);
		originalEntities = new ArrayList<>(entities);
	}

	public void restore() {
		blocks = new HashMap<>(originalBlocks);
		blockEntities = new HashMap<>(originalBlockEntities);
		entities = new ArrayList<>(originalEntities);
	}
}

// Stand-in for Catnip's schematic level: its own blocks, block entities and entities around an anchor.
package com.torrifen.create.catnip.levelWrappers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SchematicLevel extends WrappedLevel {
	protected Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected List<BlockEntity> renderedBlockEntities = new ArrayList<>();
	protected List<Entity> entities = new ArrayList<>();
	protected AABB bounds;
	protected BlockPos anchor;
	protected boolean renderMode;

	public SchematicLevel(BlockPos anchor, Level original) {
		super(original);
		this.anchor = anchor;
		bounds = new AABB(anchor);
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Stores the position as given and keeps the bounds; Catnip's version subtracts the anchor
		// and widens the bounds.
		blocks.put(pos, state);
		return true;
	}
}

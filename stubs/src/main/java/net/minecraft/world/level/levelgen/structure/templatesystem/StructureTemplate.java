// Stand-in for Minecraft's StructureTemplate: blocks placed into a level at a position.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class StructureTemplate {
	public final Map<BlockPos, BlockState> blocks = new HashMap<>();

	/**
	 * Ignores pivot, settings and random, so no rotation or mirror applies, unlike Minecraft.
	 */
	public boolean placeInWorld(Level level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		blocks.forEach((at, state) -> level.setBlock(new BlockPos(pos.x() + at.x(), pos.y() + at.y(), pos.z() + at.z()), state, flags));
		return true;
	}
}

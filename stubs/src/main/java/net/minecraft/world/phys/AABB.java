// Stand-in for Minecraft's AABB: the box of one block.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(BlockPos pos) {
}

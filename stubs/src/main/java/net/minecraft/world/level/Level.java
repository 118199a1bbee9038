// Stand-in for Minecraft's Level: the dimension keys, a random source and the queries Ponder makes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkSource;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = key("overworld"), NETHER = key("the_nether"), END = key("the_end");
	public RandomSource random = RandomSource.create();
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final WorldBorder worldBorder = new WorldBorder();
	private final ChunkSource chunkSource = new ChunkSource();

	private static ResourceKey<Level> key(String path) {
		return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", path));
	}

	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	public RandomSource getRandom() {
		return random;
	}

	public WorldBorder getWorldBorder() {
		return worldBorder;
	}

	public ChunkSource getChunkSource() {
		return chunkSource;
	}

	/**
	 * Places nothing and returns false, unlike Minecraft, which sets the block and returns true
	 * when it changes.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return false;
	}
}

// Stand-in for Minecraft's integrated server: its overworld.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel();

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		// Nether and End give null here, unlike Minecraft.
		return dimension == Level.OVERWORLD ? overworld : null;
	}
}

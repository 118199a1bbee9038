// Stand-in for Minecraft's Block: its update flag.
package net.minecraft.world.level.block;

public class Block {
	public static final int UPDATE_CLIENTS = 2;
}

// Stand-in for Minecraft's WorldBorder.
package net.minecraft.world.level.border;

public class WorldBorder {
}

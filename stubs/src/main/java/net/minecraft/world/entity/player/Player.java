// Stand-in for Minecraft's Player: its head slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
	public ItemStack head;
}

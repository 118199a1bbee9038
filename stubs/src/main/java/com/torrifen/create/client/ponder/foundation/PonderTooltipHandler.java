// Stand-in for Ponder's tooltip handler: its per-tick update, counted.
package com.torrifen.create.client.ponder.foundation;

import net.minecraft.world.item.ItemStack;

public class PonderTooltipHandler {
	private static ItemStack trackingStack;
	public static int ticks;

	public static void deferredTick() {
		ticks++;
	}
}

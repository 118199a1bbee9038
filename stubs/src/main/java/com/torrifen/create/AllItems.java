// Stand-in for Create's items: those the mod and the Ponder scenes use.
package com.torrifen.create;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class AllItems {
	/**
	 * Plain items here; in Create the shaft, cogwheel and brass tunnel are blocks.
	 */
	public static final Item GOGGLES = item("goggles"), SHAFT = item("shaft"), COGWHEEL = item("cogwheel"), BRASS_TUNNEL = item("brass_tunnel");

	private static Item item(String path) {
		return new Item(Identifier.fromNamespaceAndPath("create", path));
	}
}

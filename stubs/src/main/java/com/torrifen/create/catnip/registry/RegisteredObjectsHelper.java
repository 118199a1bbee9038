// Stand-in for Catnip's registry lookups.
package com.torrifen.create.catnip.registry;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class RegisteredObjectsHelper {
	public static ItemLike getItemOrBlock(Identifier id) {
		// Items only here; Catnip falls back to the block registry.
		return Item.REGISTRY.get(id);
	}
}

// Stand-in for Ponder's tag: an id and its icon item.
package com.torrifen.create.client.ponder.foundation;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public record PonderTag(Identifier id, Item icon) {
}

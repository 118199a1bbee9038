// Stand-in for Minecraft's Item: an id, registered when made.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	public static final Map<Identifier, Item> REGISTRY = new HashMap<>();
	public final Identifier id;

	public Item(Identifier id) {
		this.id = id;
		// Registers on construction, unlike Minecraft, where registration is separate.
		REGISTRY.put(id, this);
	}

	@Override
	public Item asItem() {
		return this;
	}

	@Override
	public String toString() {
		return id.toString();
	}
}

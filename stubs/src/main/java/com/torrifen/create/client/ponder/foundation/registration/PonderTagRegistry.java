// Stand-in for Ponder's tag registry: tags by id, the listed ones, and the items of each.
package com.torrifen.create.client.ponder.foundation.registration;

import com.torrifen.create.client.ponder.foundation.PonderTag;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class PonderTagRegistry {
	private final Map<Identifier, PonderTag> tags = new HashMap<>();
	private final Map<PonderTag, List<Item>> items = new HashMap<>();
	private final List<PonderTag> listed = new ArrayList<>();

	public void register(PonderTag tag, boolean list, Item... of) {
		tags.put(tag.id(), tag);
		items.put(tag, List.of(of));
		if (list) listed.add(tag);
	}

	public void clear() {
		tags.clear();
		items.clear();
		listed.clear();
	}

	public PonderTag getRegisteredTag(Identifier id) {
		return tags.get(id);
	}

	public List<PonderTag> getListedTags() {
		return listed;
	}

	public List<Item> getItems(PonderTag tag) {
		return items.get(tag);
	}
}

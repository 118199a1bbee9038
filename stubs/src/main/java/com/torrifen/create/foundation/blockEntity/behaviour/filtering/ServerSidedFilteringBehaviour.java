// Stand-in for Create's sided filtering behaviour: reads a filter for each saved side.
package com.torrifen.create.foundation.blockEntity.behaviour.filtering;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ServerSidedFilteringBehaviour {
	private final Map<String, BlockEntityType> sides;
	private Map<BlockEntityType, ServerFilteringBehaviour> sidedFilters = new HashMap<>();

	public ServerSidedFilteringBehaviour(Map<String, BlockEntityType> sides) {
		this.sides = sides;
	}

	public void read(Map<Optional<String>, Optional<String>> saved) {
		Function<Optional<String>, BlockEntityType> side = name -> sides.get(name.orElseThrow());
		saved.forEach((name, value) -> {
			BlockEntityType key = side.apply(name);
			String filter = value.orElseThrow();
			if (key != null && filter != null) sidedFilters.put(key, new ServerFilteringBehaviour(filter));
		});
	}

	public int count() {
		return sidedFilters.size();
	}
}

// Stand-in for Ponder's story board entry: a board, its schematic and the item it is for.
package com.torrifen.create.client.ponder.foundation;

import com.torrifen.create.client.ponder.api.registration.StoryBoardEntry;
import com.torrifen.create.client.ponder.api.scene.PonderStoryBoard;
import net.minecraft.resources.Identifier;

public record PonderStoryBoardEntry(PonderStoryBoard board, String namespace, Identifier schematicLocation, Identifier component) implements StoryBoardEntry {
	@Override
	public Identifier getSchematicLocation() {
		return schematicLocation;
	}
}

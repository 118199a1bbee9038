// Stand-in for Ponder's story board entry type.
package com.torrifen.create.client.ponder.api.registration;

import net.minecraft.resources.Identifier;

public interface StoryBoardEntry {
	Identifier getSchematicLocation();
}

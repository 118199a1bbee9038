// Stand-in for Ponder's scene: what a story board recorded, on its Ponder level.
package com.torrifen.create.client.ponder.foundation;

import com.torrifen.create.client.ponder.api.level.PonderLevel;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class PonderScene {
	public final List<String> texts = new ArrayList<>();
	public PonderLevel world;
	public Identifier location, sceneId;
	public List<PonderTag> tags = new ArrayList<>();
	public String title;

	public PonderScene(PonderLevel world, Identifier location, Identifier sceneId) {
		this.world = world;
		this.location = location;
		this.sceneId = sceneId;
	}

	/**
	 * Only the level is restored here, while Ponder's begin also resets the scene's progress and
	 * instructions.
	 */
	public void begin() {
		world.restore();
	}
}

// Stand-in for Ponder's scene builder: records a story board's title and texts into its scene.
package com.torrifen.create.client.ponder.api.scene;

import com.torrifen.create.client.ponder.foundation.PonderScene;

public class SceneBuilder {
	private final PonderScene scene;

	public SceneBuilder(PonderScene scene) {
		this.scene = scene;
	}

	/**
	 * Only the title is kept and the id is ignored, unlike Ponder.
	 */
	public void title(String id, String title) {
		scene.title = title;
	}

	public void showBasePlate() {
	}

	public void idle(int ticks) {
	}

	public SceneBuilder overlay() {
		return this;
	}

	public SceneBuilder showText(int ticks) {
		return this;
	}

	public SceneBuilder text(String text) {
		scene.texts.add(text);
		return this;
	}

	public SceneBuilder independent(int y) {
		return this;
	}
}

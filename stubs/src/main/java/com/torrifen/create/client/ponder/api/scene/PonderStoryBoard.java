// Stand-in for Ponder's story board: a program written into a scene builder.
package com.torrifen.create.client.ponder.api.scene;

public interface PonderStoryBoard {
	void program(SceneBuilder builder, Object util);
}

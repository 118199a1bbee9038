// Stand-in for Ponder's index: plugins fill the scene and tag registries, again on each reload.
package com.torrifen.create.client.ponder.foundation;

import com.torrifen.create.client.ponder.foundation.registration.PonderSceneRegistry;
import com.torrifen.create.client.ponder.foundation.registration.PonderTagRegistry;
import java.util.ArrayList;
import java.util.List;

public class PonderIndex {
	private static final List<Runnable> PLUGINS = new ArrayList<>();
	private static final PonderSceneRegistry SCENES = new PonderSceneRegistry();
	private static final PonderTagRegistry TAGS = new PonderTagRegistry();
	public static boolean editingMode;

	public static void addPlugin(Runnable plugin) {
		PLUGINS.add(plugin);
	}

	public static void reload() {
		SCENES.clear();
		TAGS.clear();
		PLUGINS.forEach(Runnable::run);
	}

	public static PonderSceneRegistry getSceneAccess() {
		return SCENES;
	}

	public static PonderTagRegistry getTagAccess() {
		return TAGS;
	}

	public static boolean editingModeActive() {
		return editingMode;
	}

	/**
	 * Empty here, so no shared text is gathered, whereas Ponder's index collects it from its
	 * registered plugins.
	 */
	public static void gatherSharedText() {
	}
}

// Stand-in for Fabric API's ResourceLoaderImpl: reload listeners by id, a repeated id refused.
package net.fabricmc.fabric.impl.resource;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public class ResourceLoaderImpl {
	public final Map<Identifier, PreparableReloadListener> listeners = new HashMap<>();

	public void registerReloadListener(Identifier id, PreparableReloadListener listener) {
		checkUniqueResourceReloader(id);
		listeners.put(id, listener);
	}

	private void checkUniqueResourceReloader(Identifier id) {
		if (hasResourceReloader(id)) throw new IllegalStateException("Tried to register resource reloader " + id + " twice!");
	}

	protected boolean hasResourceReloader(Identifier id) {
		return listeners.containsKey(id);
	}
}

// Stand-in for Fabric API's KeyMappingHelper: registers a key mapping with the game's keyboard.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping mapping) {
		KeyMapping.ALL.add(mapping);
		return mapping;
	}
}

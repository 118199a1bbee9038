// Stand-in for Minecraft's KeyMapping: a key binding that counts its presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final int key;
	private int clicks;

	/**
	 * Only the key code is kept in this stub, while Minecraft's KeyMapping also stores the name,
	 * type and category.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
		this.key = key;
	}

	public static void click(int key) {
		for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clicks++;
	}

	public boolean consumeClick() {
		if (clicks == 0) return false;
		clicks--;
		return true;
	}

	public enum Category { MISC }
}

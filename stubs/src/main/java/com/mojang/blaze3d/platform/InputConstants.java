// Stand-in for Minecraft's InputConstants: the key types.
package com.mojang.blaze3d.platform;

public class InputConstants {
	/**
	 * Only KEYSYM here; Minecraft also has SCANCODE and MOUSE.
	 */
	public enum Type { KEYSYM }
}

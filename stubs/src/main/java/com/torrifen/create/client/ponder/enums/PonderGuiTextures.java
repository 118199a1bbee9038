// Stand-in for Ponder's GUI icons.
package com.torrifen.create.client.ponder.enums;

public enum PonderGuiTextures {
	ICON_PONDER_IDENTIFY
}

// Stand-in for Create's Ponder tag ids.
package com.torrifen.create.client.infrastructure.ponder;

import net.minecraft.resources.Identifier;

public class AllCreatePonderTags {
	/**
	 * Create defines many more tags; only these two exist here.
	 */
	public static final Identifier KINETIC_RELAYS = Identifier.fromNamespaceAndPath("create", "kinetic_relays"), LOGISTICS = Identifier.fromNamespaceAndPath("create", "logistics");
}

// Stand-in for Ponder's particle holder of a Ponder level.
package com.torrifen.create.client.ponder.foundation;

import com.torrifen.create.client.ponder.api.level.PonderLevel;

public class PonderWorldParticles {
	public PonderWorldParticles(PonderLevel level) {
	}
}

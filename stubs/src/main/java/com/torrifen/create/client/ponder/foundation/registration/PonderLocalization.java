// Stand-in for Ponder's localization.
package com.torrifen.create.client.ponder.foundation.registration;

public class PonderLocalization {
	public void clearShared() {
	}
}

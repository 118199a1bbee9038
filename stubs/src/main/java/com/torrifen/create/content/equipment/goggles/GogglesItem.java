// Stand-in for Create's goggles: whether a player wears them.
package com.torrifen.create.content.equipment.goggles;

import com.torrifen.create.AllItems;
import net.minecraft.world.entity.player.Player;

public class GogglesItem {
	public static boolean isWearingGoggles(Player player) {
		return player.head != null && player.head.getItem() == AllItems.GOGGLES;
	}
}

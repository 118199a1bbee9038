// Stand-in for Minecraft's local player: system messages go to the chat.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public void sendSystemMessage(Component message) {
		Minecraft.getInstance().chat.add(message.text());
	}
}

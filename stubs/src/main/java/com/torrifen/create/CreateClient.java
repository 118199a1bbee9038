// Stand-in for Create's client entrypoint: its Ponder plugin (two tags, four scenes) and the tooltip tick.
package com.torrifen.create;

import com.torrifen.create.client.infrastructure.ponder.AllCreatePonderTags;
import com.torrifen.create.client.ponder.api.scene.PonderStoryBoard;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderStoryBoardEntry;
import com.torrifen.create.client.ponder.foundation.PonderTag;
import com.torrifen.create.client.ponder.foundation.PonderTooltipHandler;
import com.torrifen.create.foundation.blockEntity.behaviour.filtering.ServerSidedFilteringBehaviour;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class CreateClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		PonderIndex.addPlugin(CreateClient::registerPonder);
		PonderIndex.reload();
		ClientTickEvents.END_CLIENT_TICK.register(client -> PonderTooltipHandler.deferredTick());
	}

	private static void registerPonder() {
		// Only two tags and four scenes here; Create registers many more.
		PonderIndex.getTagAccess().register(new PonderTag(AllCreatePonderTags.KINETIC_RELAYS, AllItems.COGWHEEL), true, AllItems.SHAFT, AllItems.COGWHEEL);
		PonderIndex.getTagAccess().register(new PonderTag(AllCreatePonderTags.LOGISTICS, AllItems.BRASS_TUNNEL), true, AllItems.BRASS_TUNNEL);
		scene(AllItems.SHAFT, "shaft", "Relaying rotation with shafts", "Shafts carry rotation in a straight line");
		scene(AllItems.COGWHEEL, "cog/small", "Relaying rotation with cogwheels", "Cogwheels turn their neighbours");
		scene(AllItems.COGWHEEL, "cog/speedup", "Changing speed with cogs", "A large cog drives a small one faster");
		register(AllItems.BRASS_TUNNEL, "brass_tunnel", (builder, util) -> {
			ServerSidedFilteringBehaviour filters = new ServerSidedFilteringBehaviour(Map.of("north", new BlockEntityType(), "south", new BlockEntityType()));
			filters.read(Map.of(Optional.of("north"), Optional.of("create:cogwheel"), Optional.of("south"), Optional.empty()));
			builder.title("brass_tunnel", "Filtering with brass tunnels");
			builder.overlay().showText(60).text("Each side keeps its own filter: " + filters.count()).independent(0);
		});
	}

	private static void scene(Item item, String schematic, String title, String text) {
		register(item, schematic, (builder, util) -> {
			builder.title(schematic, title);
			builder.showBasePlate();
			builder.overlay().showText(60).text(text).independent(0);
		});
	}

	private static void register(Item item, String schematic, PonderStoryBoard board) {
		PonderIndex.getSceneAccess().register(item.id, new PonderStoryBoardEntry(board, "create", Identifier.fromNamespaceAndPath("create", schematic), item.id));
	}
}

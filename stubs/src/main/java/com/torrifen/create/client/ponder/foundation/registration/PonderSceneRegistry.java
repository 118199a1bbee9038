// Stand-in for Ponder's scene registry: story boards by item id, compiled into scenes on a Ponder level.
package com.torrifen.create.client.ponder.foundation.registration;

import com.torrifen.create.client.ponder.api.level.PonderLevel;
import com.torrifen.create.client.ponder.api.registration.StoryBoardEntry;
import com.torrifen.create.client.ponder.api.scene.SceneBuilder;
import com.torrifen.create.client.ponder.foundation.PonderScene;
import com.torrifen.create.client.ponder.foundation.PonderStoryBoardEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.ParticleResources;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PonderSceneRegistry {
	private final PonderLocalization localization = new PonderLocalization();
	private final List<Map.Entry<Identifier, StoryBoardEntry>> entries = new ArrayList<>();

	public void register(Identifier id, StoryBoardEntry entry) {
		entries.add(Map.entry(id, entry));
	}

	public void clear() {
		entries.clear();
	}

	public List<Map.Entry<Identifier, StoryBoardEntry>> getRegisteredEntries() {
		return entries;
	}

	public boolean doScenesExistForId(Identifier id) {
		return entries.stream().anyMatch(entry -> entry.getKey().equals(id));
	}

	public List<PonderScene> compile(Identifier id) {
		return compile(entries.stream().filter(entry -> entry.getKey().equals(id)).map(Map.Entry::getValue).toList());
	}

	public List<PonderScene> compile(Collection<StoryBoardEntry> boards) {
		List<PonderScene> scenes = new ArrayList<>();
		for (StoryBoardEntry board : boards) {
			PonderLevel level = new PonderLevel(BlockPos.ZERO, Minecraft.getInstance().level, new ParticleResources());
			loadSchematic(board.getSchematicLocation()).placeInWorld(level, BlockPos.ZERO, BlockPos.ZERO, new StructurePlaceSettings(), level.getRandom(), Block.UPDATE_CLIENTS);
			level.createBackup();
			PonderScene scene = compileScene(localization, board, level);
			scene.begin();
			scenes.add(scene);
		}
		return scenes;
	}

	/**
	 * The location is ignored here and a fixed 5 by 5 floor of default block states is returned,
	 * whereas Ponder reads the schematic file at that location.
	 */
	public static StructureTemplate loadSchematic(Identifier location) {
		StructureTemplate plate = new StructureTemplate();
		for (int x = 0; x < 5; x++) for (int z = 0; z < 5; z++) plate.blocks.put(new BlockPos(x, 0, z), new BlockState());
		return plate;
	}

	public static PonderScene compileScene(PonderLocalization localization, StoryBoardEntry entry, PonderLevel level) {
		PonderStoryBoardEntry board = (PonderStoryBoardEntry) entry;
		PonderScene scene = new PonderScene(level, board.component(), board.schematicLocation());
		// The helper argument is null in this stub, unlike Ponder, which hands the story board a
		// scene building utility.
		board.board().program(new SceneBuilder(scene), null);
		return scene;
	}
}

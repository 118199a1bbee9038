/*
 * Builds a grid of buttons, one for each distinct registered scene key that resolves to an item or
 * block, sorted by key. Keys that have scenes get a callback that opens the ponder screen for that
 * item. Other keys only get a border colour marking them as missing, which differs by whether the
 * key's namespace is "minecraft". Any exception while collecting the entries leaves the screen
 * with no buttons.
 */
package com.torrifen.create.client.ponder.foundation.ui;

import com.torrifen.create.catnip.registry.RegisteredObjectsHelper;
import com.torrifen.create.client.catnip.gui.NavigatableSimiScreen;
import com.torrifen.create.client.catnip.gui.ScreenOpener;
import com.torrifen.create.client.catnip.gui.widget.BoxWidget;
import com.torrifen.create.client.catnip.layout.LayoutHelper;
import com.torrifen.create.client.ponder.enums.PonderGuiTextures;
import com.torrifen.create.client.ponder.foundation.PonderIndex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class PonderIndexScreen extends NavigatableSimiScreen {

    @Override
    protected void init() {
        super.init();
        List<ItemEntry> entryStacks = new ArrayList<>();
        try {
            // Several registered entries can share one key, so distinct() keeps a single button
            // per key, and keys that resolve to no item are dropped.
            PonderIndex.getSceneAccess().getRegisteredEntries()
                    .stream()
                    .map(Map.Entry::getKey)
                    .distinct()
                    .map(key -> new ItemEntry(RegisteredObjectsHelper.getItemOrBlock(key), key))
                    .filter(entry -> entry.item != null)
                    .forEach(entryStacks::add);
            entryStacks.sort(Comparator.comparing(ItemEntry::key));
        } catch (Exception e) {
            // on failure the index is left empty
        }
        if (entryStacks.isEmpty())
            return;

        int x = width / 2;
        int y = height / 2;

        int maxPerLine = 8;

        // The row count is the entry count divided by eight, rounded up, so 17 entries give 3
        // rows.
        var numRows = (int) Math.ceil(entryStacks.size() / (double) maxPerLine);
        if (numRows < 1) {
            numRows = 1;
        }
        LayoutHelper layout = LayoutHelper.centeredHorizontal(entryStacks.size(), numRows, 28, 28, 8);

        for (ItemEntry entry : entryStacks) {
            var stack = new ItemStack(entry.item);
            // Layout positions are relative to the screen centre, and the cursor advances at the
            // end of each pass, so each entry takes the next slot.
            PonderButton b = new PonderButton(x + layout.getX() + 4, y + layout.getY() + 4);
            b.showing(stack);

            if (PonderIndex.getSceneAccess().doScenesExistForId(entry.key)) {
                b.withCallback((mouseX, mouseY) -> {
                    centerScalingOn(mouseX, mouseY);
                    ScreenOpener.transitionTo(PonderUI.of(stack));
                });
            } else {
                boolean isVanillaEntry = "minecraft".equals(entry.key.getNamespace());
                b.withBorderColors(isVanillaEntry ? PonderUI.MISSING_VANILLA_ENTRY : PonderUI.MISSING_MODDED_ENTRY).animateColors(false);
            }

            addRenderableWidget(b);

            layout.next();
        }
    }

    @Override
    protected void initBackTrackIcon(BoxWidget backTrack) {
        backTrack.showing(PonderGuiTextures.ICON_PONDER_IDENTIFY);
    }

    public record ItemEntry(ItemLike item, Identifier key) {
    }
}

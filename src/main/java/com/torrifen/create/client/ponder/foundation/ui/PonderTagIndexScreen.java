/*
 * Shows one button per listed ponder tag, and clicking a button opens that tag's screen. The
 * buttons are laid out in a single centred row starting 90 pixels from the top. If the centred
 * layout throws partway through, the buttons placed so far are removed. Every tag is then added
 * again in a fallback grid of six columns with 36-pixel spacing.
 */
package com.torrifen.create.client.ponder.foundation.ui;

import com.torrifen.create.client.catnip.gui.NavigatableSimiScreen;
import com.torrifen.create.client.catnip.gui.ScreenOpener;
import com.torrifen.create.client.catnip.gui.widget.BoxWidget;
import com.torrifen.create.client.catnip.layout.LayoutHelper;
import com.torrifen.create.client.ponder.enums.PonderGuiTextures;
import com.torrifen.create.client.ponder.foundation.PonderIndex;
import com.torrifen.create.client.ponder.foundation.PonderTag;

import java.util.ArrayList;
import java.util.List;

public class PonderTagIndexScreen extends NavigatableSimiScreen {

    @Override
    protected void init() {
        super.init();

        List<PonderTag> tags = PonderIndex.getTagAccess().getListedTags();
        if (tags.isEmpty())
            return;

        int x = width / 2;
        int y = 90;

        // If the centred layout throws, the buttons it already added are removed before the
        // fallback grid adds the full set.
        List<PonderButton> added = new ArrayList<>();
        try {
            LayoutHelper layout = LayoutHelper.centeredHorizontal(tags.size(), 1, 28, 28, 8);
            for (PonderTag tag : tags) {
                int tx = x + layout.getX() + 4;
                int ty = y + layout.getY() + 4;
                PonderButton btn = new PonderButton(tx, ty);
                btn.showingTag(tag);
                btn.withCallback((mouseX, mouseY) -> {
                    centerScalingOn(mouseX, mouseY);
                    ScreenOpener.transitionTo(new PonderTagScreen(tag));
                });
                // addRenderableWidget returns the button it registered, which is kept so the
                // fallback branch can remove it.
                added.add(addRenderableWidget(btn));
                layout.next();
            }
        } catch (Exception e) {
            added.forEach(this::removeWidget);
            int i = 0;
            for (PonderTag tag : tags) {
                // The column is the index mod 6 and the row is the index divided by 6, so i = 7
                // lands at x - 80 + 36 and y + 36.
                int tx = x - 80 + i % 6 * 36;
                int ty = y + i / 6 * 36;
                PonderButton btn = new PonderButton(tx, ty);
                btn.showingTag(tag);
                btn.withCallback((mouseX, mouseY) -> {
                    centerScalingOn(mouseX, mouseY);
                    ScreenOpener.transitionTo(new PonderTagScreen(tag));
                });
                addRenderableWidget(btn);
                i++;
            }
        }
    }

    @Override
    protected void initBackTrackIcon(BoxWidget backTrack) {
        backTrack.showing(PonderGuiTextures.ICON_PONDER_IDENTIFY);
    }
}

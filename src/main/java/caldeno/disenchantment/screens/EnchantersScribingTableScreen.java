package caldeno.disenchantment.screens;

import caldeno.disenchantment.Textures;
import caldeno.disenchantment.menus.EnchantersScribingTableMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client screen for the scribing table that animates a feather and fills a progress arrow while
 * the menu reports processing.
 */
@Environment(EnvType.CLIENT)
public class EnchantersScribingTableScreen extends AbstractContainerScreen<EnchantersScribingTableMenu> {
    private static final Identifier MENU_TEXTURE = Identifier.fromNamespaceAndPath("caldeno-disenchantment", "textures/gui/container/enchanters_scribing_table/background.png");

    /**
     * The table finishes a run when its tick counter reaches 64, so ticks / 64 is the progress
     * from 0 to 1.
     */
    private static final float PROCESSING_TICKS = 64.0F;

    /**
     * Counts background frames, not game ticks, so the feather's speed follows the frame rate.
     */
    private int tickCounter;

    public EnchantersScribingTableScreen(EnchantersScribingTableMenu abstractContainerMenu, Inventory inventory, Component component) {
        super(abstractContainerMenu, inventory, component, 174, 182);
        // 182 - 94 = 88, just above the player inventory, whose slots start at y 100.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        // Centres the image; on a 400 wide window (400 - 174) / 2 = 113.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        // The sheet is 256 by 256, and only its top-left 174 by 182 is drawn.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MENU_TEXTURE, i, j, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        Identifier featherTexture = Textures.FEATHER_IDLE_TEXTURE;
        Identifier arrowTexture = Textures.ARROW_IDLE_TEXTURE;

        // When the table is idle, the idle textures are shown and the counter does not advance.
        if (this.menu.isProcessing()) {
            // The counter is never reset, so the next run's feather picks up from the frame the
            // last run stopped on.
            this.tickCounter++;
            // The feather frame advances every 32 counted frames, as the forge's book does, and
            // loops through all sixteen feather textures.
            final int FEATHER_TEXTURE_INDEX = ((tickCounter / 32) % Textures.FEATHER_TEXTURES.length);
            // The arrow follows the run's progress: (int) (p * 7) gives frames 0 to 7 for p from 0
            // to 1.
            final float PROGRESS = this.menu.getProcessingTicks() / PROCESSING_TICKS;
            // At 40 ticks, 40 / 64 = 0.625 and 0.625 * 7 = 4.375, which truncates to frame 4;
            // frame 7 needs the full 64 ticks.
            final int ARROW_TEXTURE_INDEX = (int) (PROGRESS * 7);
            featherTexture = Textures.FEATHER_TEXTURES[FEATHER_TEXTURE_INDEX];
            arrowTexture = Textures.ARROW_TEXTURES[ARROW_TEXTURE_INDEX];
        }

        // The feather is a 16 by 16 image and the arrow a 24 by 16 image, each drawn whole in the
        // gap between the input column (x 26) and the output grid (x 108), level with the middle
        // output row.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, featherTexture, i + 52, j + 35, 0, 0, 16, 16, 16, 16);
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, arrowTexture, i + 76, j + 35, 0, 0, 24, 16, 24, 16);
    }
}

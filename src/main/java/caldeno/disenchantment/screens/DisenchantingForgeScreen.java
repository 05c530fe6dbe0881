/*
 * Draws the disenchanting forge menu background plus a book and a flame icon. Both animate while
 * the menu reports processing and show idle textures otherwise. The frame counter lives in the
 * screen and advances only on drawn frames, so animation speed follows frame rate, not game ticks.
 */
package caldeno.disenchantment.screens;

import caldeno.disenchantment.Textures;
import caldeno.disenchantment.menus.DisenchantingForgeMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

@Environment(EnvType.CLIENT)
public class DisenchantingForgeScreen extends AbstractContainerScreen<DisenchantingForgeMenu> {
    private static final Identifier MENU_TEXTURE = Identifier.fromNamespaceAndPath("caldeno-disenchantment", "textures/gui/container/disenchanting_forge/background.png");

    /**
     * The counter is never reset, so after idle periods the animation resumes from the frame it
     * stopped on.
     */
    private int tickCounter;

    public DisenchantingForgeScreen(DisenchantingForgeMenu abstractContainerMenu, Inventory inventory, Component component) {
        super(abstractContainerMenu, inventory, component, 174, 182);
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MENU_TEXTURE, i, j, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        Identifier bookTexture = Textures.BOOK_IDLE_TEXTURES;
        Identifier flameTexture = Textures.FLAME_IDLE_TEXTURE;

        if (this.menu.isProcessing()) {
            this.tickCounter++;
            // The flame frame changes every 8 counted frames; at a count of 40 it is 5 modulo the
            // number of flame textures.
            final int FLAME_TEXTURE_INDEX = ((tickCounter / 8) % Textures.FLAME_TEXTURES.length);
            // The book frame advances every 32 counted frames and loops through all book
            // textures.
            final int BOOK_TEXTURE_INDEX = ((tickCounter / 32) % Textures.BOOK_TEXTURES.length);
            bookTexture = Textures.BOOK_TEXTURES[BOOK_TEXTURE_INDEX];
            flameTexture = Textures.FLAME_TEXTURES[FLAME_TEXTURE_INDEX];
        }

        // The 16-pixel book is drawn at (98, 24) and the 13-pixel flame just below it at (100,
        // 44), both relative to the image's top-left corner.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, bookTexture, i + 98, j + 24, 0, 0, 16, 16, 16, 16);
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, flameTexture, i + 100, j + 44, 0, 0, 13, 13, 13, 13);
    }
}

/*
 * Shows the codex combiner menu by drawing its background texture centred on the screen; the slots
 * and labels come from the inherited container screen.
 */
package caldeno.disenchantment.screens;

import caldeno.disenchantment.menus.CodexCombinerMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

@Environment(EnvType.CLIENT)
public class CodexCombinerScreen extends AbstractContainerScreen<CodexCombinerMenu> {
    private static final Identifier MENU_TEXTURE = Identifier.fromNamespaceAndPath("caldeno-disenchantment", "textures/gui/container/codex_combiner/background.png");

    public CodexCombinerScreen(CodexCombinerMenu abstractContainerMenu, Inventory inventory, Component component) {
        super(abstractContainerMenu, inventory, component, 175, 131);
        // With an image height of 131 the inventory label sits at y 37, 94 pixels above the
        // bottom.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        // Copies the top-left 175 by 131 region of a texture sheet treated as 256 by 256.
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MENU_TEXTURE, i, j, 0, 0, this.imageWidth, this.imageHeight, 256, 256);
    }
}

/*
 * Draws the arcane infusion table's menu background centred on the screen. In a dark box near its
 * right edge it adds a green line showing the cost reported by the menu.
 */
package caldeno.disenchantment.screens;

import caldeno.disenchantment.GuiConstants;
import caldeno.disenchantment.menus.ArcaneInfusionTableMenu;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

@Environment(EnvType.CLIENT)
public class ArcaneInfusionTableScreen extends AbstractContainerScreen<ArcaneInfusionTableMenu> {
    private static final Identifier MENU_TEXTURE = Identifier.fromNamespaceAndPath("caldeno-disenchantment", "textures/gui/container/arcane_infusion_table/background.png");

    public ArcaneInfusionTableScreen(ArcaneInfusionTableMenu abstractContainerMenu, Inventory inventory, Component component) {
        super(abstractContainerMenu, inventory, component, 175, 215);
        // With an image height of 215 the inventory label sits at y 121.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta) {
        // Centres the image with integer division: a 480-wide screen gives i = (480 - 175) / 2 =
        // 152.
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(RenderPipelines.GUI_TEXTURED, MENU_TEXTURE, i, j, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        final Component TEXT = Component.translatable("arcane_infusion_table.enchant.cost", this.menu.getCost());
        // Right-aligns the box so its right edge lands 4 pixels inside the image edge, whatever
        // the width of the cost text.
        final int x1 = i + this.imageWidth - this.font.width(TEXT) - 6;
        final int y1 = j + 108;
        final int x2 = x1 + this.font.width(TEXT) + 2;
        final int y2 = y1 + this.font.lineHeight + 4;
        guiGraphics.fill(x1, y1, x2, y2, GuiConstants.Colors.DARK_GRAY);
        // The text starts 2 pixels in and 3 down inside the box and is drawn with a shadow.
        guiGraphics.text(this.font, TEXT, x1 + 2, y1 + 3, GuiConstants.Colors.GREEN, true);
    }
}

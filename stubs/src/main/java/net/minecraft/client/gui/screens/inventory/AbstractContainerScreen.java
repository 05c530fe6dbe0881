// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * A screen over an open menu: an image of imageWidth by imageHeight centred in a window of width
 * by height.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    private final Component title;
    protected int imageWidth;
    protected int imageHeight;
    protected int inventoryLabelY;
    /**
     * These stay 0 here, while Minecraft sets width and height from the window in init.
     */
    protected int width;
    protected int height;
    protected Font font = new Font();

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        this.menu = menu;
        this.title = title;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        // The player inventory label sits 94 pixels above the bottom edge unless a screen moves it.
        this.inventoryLabelY = imageHeight - 94;
    }

    public abstract void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float delta);
}

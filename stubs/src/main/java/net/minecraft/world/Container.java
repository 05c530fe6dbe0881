// Stand-in for Minecraft's net.minecraft.world.Container: slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    /**
     * Whether a menu over this container may stay open for the player.
     */
    boolean stillValid(Player player);
}

// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext.
package net.minecraft.world.item;

/**
 * Only two of Minecraft's display contexts.
 */
public enum ItemDisplayContext {
    NONE,
    FIXED
}

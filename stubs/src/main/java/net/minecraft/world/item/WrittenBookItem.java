// Stand-in for Minecraft's net.minecraft.world.item.WrittenBookItem: a written book.
package net.minecraft.world.item;

public class WrittenBookItem extends Item {
    public WrittenBookItem(Properties properties) {
        super(properties.stacksTo(16));
    }
}

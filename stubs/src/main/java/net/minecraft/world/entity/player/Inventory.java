// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory: a player's 36 slots, hotbar first.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        // Minecraft's inventory also holds armour and offhand slots.
        super(36);
        this.player = player;
    }
}

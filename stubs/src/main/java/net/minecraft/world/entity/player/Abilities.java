// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: what a player may do.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean mayBuild = true;
    /**
     * Creative mode: builds instantly and pays no levels.
     */
    public boolean instabuild;
}

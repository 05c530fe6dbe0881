// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a player in a level.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player {
    private final Level level;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory(this);
    private int nextContainerId;
    public int experienceLevel;
    /**
     * The menu the player has open, or null.
     */
    public AbstractContainerMenu containerMenu;
    private Vec3 position = Vec3.ZERO;

    public Player(Level level) {
        this.level = level;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /**
     * Whether the block's centre is within the player's reach (4.5 blocks) plus the given distance.
     */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        // Measures from the feet to the block's centre; Minecraft measures from the eyes to the
        // block's nearest point.
        double dx = pos.x() + 0.5 - position.x(), dy = pos.y() + 0.5 - position.y(), dz = pos.z() + 0.5 - position.z();
        return Math.sqrt(dx * dx + dy * dy + dz * dz) <= 4.5 + distance;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isCreative() {
        return abilities.instabuild;
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(this, null, sound, SoundSource.PLAYERS, volume, pitch);
    }

    public OptionalInt openMenu(MenuProvider provider) {
        // Ids grow without bound here; Minecraft's server player wraps them at 100.
        containerMenu = provider.createMenu(++nextContainerId, inventory, this);
        return OptionalInt.of(nextContainerId);
    }
}

// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: a block being placed by a player.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction nearestLookingDirection;

    /**
     * @param nearestLookingDirection the direction the placing player looks in, up and down included
     */
    public BlockPlaceContext(Direction nearestLookingDirection) {
        this.nearestLookingDirection = nearestLookingDirection;
    }

    public Direction getNearestLookingDirection() {
        return nearestLookingDirection;
    }
}

/*
 * Checks that BlockStateHelper.updateHorizontalFacing sets a block's horizontal facing from the
 * direction the placer looks in. A look up or down gives NORTH, and a horizontal look is kept as
 * it is.
 */
package caldeno.disenchantment;

import static org.junit.jupiter.api.Assertions.*;

import caldeno.disenchantment.helpers.BlockStateHelper;
import caldeno.disenchantment.registries.ModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class BlockStateHelperTest {
    static {
        // This runs once, in the static initialiser, so the mod's blocks exist before the instance
        // field below reads ModBlocks.DISENCHANTING_FORGE.
        new TestWorld(); // the mod started
    }

    // Starts away from NORTH so a NORTH result is the helper's doing.
    private final BlockState facingEast = ModBlocks.DISENCHANTING_FORGE.defaultBlockState()
            .setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST);

    private Direction facing(Direction looking) {
        return BlockStateHelper.updateHorizontalFacing(facingEast, new BlockPlaceContext(looking))
                .getValue(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Test
    void lookingUpOrDownFacesNorth() {
        assertEquals(Direction.NORTH, facing(Direction.UP));
        assertEquals(Direction.NORTH, facing(Direction.DOWN));
    }

    @Test
    void horizontalLookKeepsItsDirection() {
        // EAST is left out because it is the starting value, and it would pass even if the helper
        // changed nothing.
        for (Direction d : new Direction[]{Direction.SOUTH, Direction.WEST, Direction.NORTH}) {
            assertEquals(d, facing(d));
        }
    }
}

package caldeno.disenchantment.helpers;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class BlockStateHelper {
    /**
     * Get the nearest horizontal looking direction of the player, falling back to north when looking up or down.
     *
     * @param blockState the block state
     * @param context    the block place context
     * @return the block state with the appropriate HorizontalFacing property
     */
    public static BlockState updateHorizontalFacing(BlockState blockState, BlockPlaceContext context) {
        // For best results when coding blocks that are mostly horizontal/directional use 
        // context.getHorizontalDirection() instead. This returns the horizontal direction the player is facing.
        Direction placement = context.getNearestLookingDirection();
        // Looking straight up or down gives no horizontal facing, so NORTH is used instead.
        // Otherwise setting HORIZONTAL_FACING would fail for a vertical direction.
        if (placement == Direction.UP || placement == Direction.DOWN) {
            placement = Direction.NORTH;
        }
        return blockState.setValue(BlockStateProperties.HORIZONTAL_FACING, placement);
    }
}

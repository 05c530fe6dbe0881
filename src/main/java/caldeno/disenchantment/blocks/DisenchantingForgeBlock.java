/*
 * Defines the placeable forge block. Its block state carries an ACTIVE flag and a horizontal
 * facing, it creates a DisenchantingForgeBlockEntity for storage and processing, and it drives
 * that entity every tick through getTicker. Placement sets the facing through BlockStateHelper,
 * and a bare-hand click from a player allowed to build opens the entity's menu on the server.
 * DisenchantingForgeBlockEntity.tick writes ACTIVE whenever its processing flag flips.
 */
package caldeno.disenchantment.blocks;

import com.mojang.serialization.MapCodec;

import caldeno.disenchantment.helpers.BlockStateHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public class DisenchantingForgeBlock extends BaseEntityBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public DisenchantingForgeBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // Both properties must be added in createBlockStateDefinition before this runs, or
        // setValue throws IllegalArgumentException; the block starts inactive and facing north.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false).setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Rebuilds the block from its properties alone, which is enough because the constructor
        // takes nothing else.
        return simpleCodec(DisenchantingForgeBlock::new);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // A ticker is returned for every entity type and on both sides; the instanceof check skips
        // any other entity, and the static tick returns at once on the client.
        return new BlockEntityTicker<T>() {
            @Override
            public void tick(Level level, BlockPos blockPos, BlockState blockState, T blockEntity) {
                if (blockEntity instanceof DisenchantingForgeBlockEntity e) {
                    DisenchantingForgeBlockEntity.tick(level, blockPos, blockState, e);
                }
            }
        };
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DisenchantingForgeBlockEntity(pos, state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(ACTIVE);
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Starts from the default state (inactive, north) and lets BlockStateHelper set
        // HORIZONTAL_FACING from the placement context.
        BlockState state = super.getStateForPlacement(context);
        return BlockStateHelper.updateHorizontalFacing(state, context);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        // Players without build rights, for example in adventure mode, get PASS and no menu.
        if (!player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        }

        // The menu is opened only on the server, which then syncs it to the client.
        if (!level.isClientSide()) {
            BlockEntity entity = level.getBlockEntity(blockPos);
            if (entity instanceof DisenchantingForgeBlockEntity e) {
                player.openMenu(e);
            }
        }
        // The click is used up by opening the menu, so the held item is not used as well.
        return InteractionResult.SUCCESS;
    }
}

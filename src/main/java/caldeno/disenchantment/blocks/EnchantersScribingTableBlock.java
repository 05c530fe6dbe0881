/*
 * Defines the scribing table block. Its block state holds an ACTIVE flag and a horizontal facing,
 * it creates an EnchantersScribingTableBlockEntity, and getTicker forwards every tick to that
 * entity's static tick. Placement sets the facing through BlockStateHelper, and a bare-hand click
 * by a player who may build opens the entity's menu on the server. Nothing in this class changes
 * ACTIVE after the default state is set.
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

public class EnchantersScribingTableBlock extends BaseEntityBlock {

    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public EnchantersScribingTableBlock(BlockBehaviour.Properties settings) {
        super(settings);
        // Uses the properties registered in createBlockStateDefinition; a new table is inactive
        // and faces north until placement sets its facing.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false).setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // The codec only needs the block properties, because the constructor takes nothing else.
        return simpleCodec(EnchantersScribingTableBlock::new);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState blockState, BlockEntityType<T> blockEntityType) {
        // Returned for every entity type and on both sides, so the instanceof test limits the call
        // to this table's entity, and any client-side filtering is left to
        // EnchantersScribingTableBlockEntity.tick.
        return new BlockEntityTicker<T>() {
            @Override
            public void tick(Level level, BlockPos blockPos, BlockState blockState, T blockEntity) {
                if (blockEntity instanceof EnchantersScribingTableBlockEntity e) {
                    EnchantersScribingTableBlockEntity.tick(level, blockPos, blockState, e);
                }
            }
        };
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EnchantersScribingTableBlockEntity(pos, state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without both properties here, the constructor's setValue calls would throw
        // IllegalArgumentException for an unknown property.
        builder.add(ACTIVE);
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // The default state from super is inactive and north; the helper replaces only the facing,
        // using the placement context.
        return BlockStateHelper.updateHorizontalFacing(state, context);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        // No menu for players who cannot build, for example in adventure mode; PASS leaves the
        // click to other handlers.
        if (!player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        }

        // Only the server opens the menu, and the client receives it from there.
        if (!level.isClientSide()) {
            BlockEntity entity = level.getBlockEntity(blockPos);
            if (entity instanceof EnchantersScribingTableBlockEntity e) {
                player.openMenu(e);
            }
        }
        // The click is used up by opening the menu, so the held item is not used as well.
        return InteractionResult.SUCCESS;
    }
}

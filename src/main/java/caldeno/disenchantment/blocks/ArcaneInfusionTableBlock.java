package caldeno.disenchantment.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

/**
 * Block that opens the arcane infusion table menu; it does no work of its own, the menu
 * builds the result whenever its slots change.
 */
public class ArcaneInfusionTableBlock extends BaseEntityBlock {

    public ArcaneInfusionTableBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        // simpleCodec rebuilds the block from its properties alone, since the block keeps no other
        // state to encode.
        return simpleCodec(ArcaneInfusionTableBlock::new);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed table gets its own block entity, and that block entity is the menu provider
        // opened on use.
        return new ArcaneInfusionTableBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        // Players without build permission get PASS and cannot open the menu.
        if (!player.getAbilities().mayBuild) {
            return InteractionResult.PASS;
        }

        // The menu is opened only on the server, and only for a matching block entity at this
        // position.
        if (!level.isClientSide()) {
            // If the block entity is missing or of another type, no menu opens, but SUCCESS is
            // still returned below.
            BlockEntity entity = level.getBlockEntity(blockPos);
            if (entity instanceof ArcaneInfusionTableBlockEntity e) {
                player.openMenu(e);
            }
        }
        // The click is used up by opening the menu, so the held item is not used as well.
        return InteractionResult.SUCCESS;
    }
}

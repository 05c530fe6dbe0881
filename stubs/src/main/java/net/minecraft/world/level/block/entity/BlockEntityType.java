// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType: makes a block entity for its blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    private final Factory<? extends T> factory;

    /**
     * The level makes a block's entity from the block itself, so the valid blocks are not kept.
     */
    public BlockEntityType(Factory<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
    }

    public T create(BlockPos pos, BlockState state) {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface Factory<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }
}

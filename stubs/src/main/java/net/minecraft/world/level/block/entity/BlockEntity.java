// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data kept with a placed block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    private BlockState blockState;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState blockState) {
        this.blockState = blockState;
    }

    public void setChanged() {
        if (level != null) {
            // The static call is empty here, so no comparator update happens, unlike Minecraft.
            setChanged(level, worldPosition, blockState);
        }
    }

    /**
     * The level saves changed block entities on its own schedule; nothing more is kept here.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    /**
     * The host's save: what saveAdditional writes.
     */
    public final ValueOutput saveWithoutMetadata() {
        ValueOutput output = new ValueOutput();
        saveAdditional(output);
        return output;
    }

    /**
     * The host's load of saved data into a new block entity.
     */
    public final void loadWithComponents(ValueInput input) {
        loadAdditional(input);
    }

    /**
     * Called by the level just before the block is removed.
     */
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }
}

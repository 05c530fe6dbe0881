// Stand-in for Minecraft's net.minecraft.world.level.Level: blocks, block entities, time, sounds and drops.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;
    /**
     * Every sound played, in order.
     */
    public final List<SoundEvent> sounds = new ArrayList<>();
    /**
     * Every item dropped into the level, in order.
     */
    public final List<ItemStack> drops = new ArrayList<>();

    /**
     * A level with a server is the server's; one without is a client's.
     */
    public Level(MinecraftServer server) {
        this.server = server;
    }

    public boolean isClientSide() {
        return server == null;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public long getGameTime() {
        return gameTime;
    }

    public BlockState getBlockState(BlockPos pos) {
        // An unset position gives null here, unlike Minecraft, which gives an air state.
        return blocks.get(pos);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Places the state; a block entity block gets its block entity once, kept while the block stays.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates or client sync happen, unlike Minecraft.
        BlockState old = blocks.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (old != null && old.getBlock() == state.getBlock() && entity != null) {
            entity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            entity = entityBlock.newBlockEntity(pos, state);
            entity.setLevel(this);
            blockEntities.put(pos, entity);
        } else {
            blockEntities.remove(pos);
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        BlockEntity entity = blockEntities.remove(pos);
        if (entity != null) {
            entity.preRemoveSideEffects(pos, blocks.get(pos));
        }
        return blocks.remove(pos) != null;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void dropItem(ItemStack stack) {
        drops.add(stack);
    }

    /**
     * One game tick: time moves on and each block entity's ticker runs.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        gameTime++;
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            BlockState state = blocks.get(entity.getBlockPos());
            BlockEntityTicker ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, entity.getType());
            if (ticker != null) {
                ticker.tick(this, entity.getBlockPos(), state, entity);
            }
        }
    }
}

// Stand-in for Minecraft's net.minecraft.core.BlockPos: a block's position in the level.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
}

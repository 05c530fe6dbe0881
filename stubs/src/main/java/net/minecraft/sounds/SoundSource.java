// Stand-in for Minecraft's net.minecraft.sounds.SoundSource: the volume channel of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, BLOCKS, PLAYERS
}

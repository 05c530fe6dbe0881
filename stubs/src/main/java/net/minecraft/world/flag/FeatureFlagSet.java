// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlagSet: the features a content needs.
package net.minecraft.world.flag;

public record FeatureFlagSet(String name) {
}

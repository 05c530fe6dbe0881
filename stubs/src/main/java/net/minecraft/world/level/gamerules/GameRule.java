// Stand-in for Minecraft's net.minecraft.world.level.gamerules.GameRule: a named rule with its default.
package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;

public record GameRule<T>(Identifier id, GameRuleCategory category, T defaultValue) {
}

// Stand-in for Fabric API's net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRules;

public class GameRuleBuilder<T> {
    private final T defaultValue;
    private GameRuleCategory category = GameRuleCategory.MISC;

    private GameRuleBuilder(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public GameRuleBuilder<T> category(GameRuleCategory category) {
        this.category = category;
        return this;
    }

    public GameRule<T> buildAndRegister(Identifier id) {
        if (GameRules.REGISTERED.containsKey(id)) {
            throw new IllegalStateException("Duplicate game rule " + id);
        }
        GameRule<T> rule = new GameRule<>(id, category, defaultValue);
        GameRules.REGISTERED.put(id, rule);
        return rule;
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.gamerules.GameRules: a server's rule values.
package net.minecraft.world.level.gamerules;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class GameRules {
    /**
     * Every rule registered, by id.
     */
    public static final Map<Identifier, GameRule<?>> REGISTERED = new LinkedHashMap<>();

    private final Map<GameRule<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(GameRule<T> rule) {
        return (T) values.getOrDefault(rule, rule.defaultValue());
    }

    public <T> void set(GameRule<T> rule, T value) {
        values.put(rule, value);
    }
}

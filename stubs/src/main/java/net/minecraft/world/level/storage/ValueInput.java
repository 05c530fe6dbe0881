// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueInput: values to load, kept in memory.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    public Optional<Object> read(String key) {
        return Optional.ofNullable(values.get(key));
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.ValueOutput: saved values, kept in memory.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueOutput {
    final Map<String, Object> values = new HashMap<>();

    public void store(String key, Object value) {
        values.put(key, value);
    }

    /**
     * What was saved, ready to be loaded.
     */
    public ValueInput toInput() {
        return new ValueInput(Map.copyOf(values));
    }
}

// Stand-in for Minecraft's net.minecraft.network.chat.ComponentSerialization: reads JSON text components.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

public class ComponentSerialization {
    /**
     * A string is a literal, an object has its "text", style and "extra" siblings, and an array is
     * its first element with the others appended as siblings.
     */
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) {
            // Decodes only JSON input; other ops give an error, unlike Minecraft's codec, which
            // accepts any ops.
            if (!(ops instanceof JsonOps) || !(input instanceof JsonElement json)) {
                return DataResult.error("Only JSON is read here");
            }
            try {
                return DataResult.success(new Pair<>(read(json), input));
            } catch (RuntimeException e) {
                return DataResult.error("Not a text component: " + json + " (" + e.getMessage() + ")");
            }
        }
    };

    private static MutableComponent read(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return Component.literal(json.getAsString());
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            MutableComponent first = read(array.get(0));
            for (int i = 1; i < array.size(); i++) {
                first.append(read(array.get(i)));
            }
            return first;
        }
        JsonObject object = json.getAsJsonObject();
        // Needs "text", so translate and other content kinds are rejected; style keys beyond these
        // four are ignored, and click actions other than change_page fail.
        if (!object.has("text")) {
            throw new IllegalArgumentException("no text");
        }
        MutableComponent component = Component.literal(object.get("text").getAsString());
        component.setStyle(new Style(
                object.has("bold") ? object.get("bold").getAsBoolean() : null,
                object.has("underlined") ? object.get("underlined").getAsBoolean() : null,
                object.has("color") ? object.get("color").getAsString() : null,
                object.has("click_event") ? clickEvent(object.getAsJsonObject("click_event")) : null));
        if (object.has("extra")) {
            object.getAsJsonArray("extra").forEach(extra -> component.append(read(extra)));
        }
        return component;
    }

    private static ClickEvent clickEvent(JsonObject event) {
        String action = event.get("action").getAsString();
        if (!action.equals("change_page")) {
            throw new IllegalArgumentException("unknown click action " + action);
        }
        return new ClickEvent.ChangePage(event.get("page").getAsInt());
    }
}

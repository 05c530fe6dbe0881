// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, runs the main and client entrypoints, lists what the mod registered.
package net.fabricmc.loader.launch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.gamerules.GameRules;

public final class Launcher {
    private static List<String> modIds;

    private Launcher() {
    }

    /**
     * Starts every mod on the classpath once per JVM: each "main" entrypoint's onInitialize, then
     * each "client" entrypoint's onInitializeClient. Returns the mods' ids.
     */
    public static synchronized List<String> launch() throws Exception {
        if (modIds != null) {
            return modIds;
        }
        List<String> ids = new ArrayList<>();
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = new Gson().fromJson(reader, JsonObject.class);
                ids.add(mod.get("id").getAsString());
                entrypoints.add(mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject());
            }
        }
        for (JsonObject entrypoint : entrypoints) {
            for (Object main : create(entrypoint, "main")) {
                ((ModInitializer) main).onInitialize();
            }
        }
        for (JsonObject entrypoint : entrypoints) {
            for (Object client : create(entrypoint, "client")) {
                ((ClientModInitializer) client).onInitializeClient();
            }
        }
        modIds = List.copyOf(ids);
        return modIds;
    }

    private static List<Object> create(JsonObject entrypoints, String kind) throws Exception {
        List<Object> created = new ArrayList<>();
        if (entrypoints.has(kind)) {
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                // Only a plain class name is handled, made through its no-argument constructor;
                // Fabric Loader's default adapter also accepts Class::field and Class::method
                // references and honours an entry's adapter key, which this stub ignores.
                created.add(Class.forName(className).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        for (String modId : launch()) {
            System.out.println("Mod " + modId);
            for (Registry<?> registry : BuiltInRegistries.ALL) {
                print(registry.key().identifier() + ":", registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList());
            }
            print("game rules:", GameRules.REGISTERED.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList());
            print("screens bound to menus:", MenuScreens.registeredTypes().stream().map(type -> String.valueOf(BuiltInRegistries.MENU.getKey(type))).toList());
            print("block entity renderers:", BlockEntityRenderers.registeredTypes().stream().map(type -> String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type))).toList());
        }
    }

    private static void print(String heading, List<String> ids) {
        System.out.println("  " + heading);
        ids.forEach(id -> System.out.println("    " + id));
    }
}

// Stand-in for Minecraft's net.minecraft.locale.Language: English names from every assets/*/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> names = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /**
     * The English text of the key, or the key itself when no language file names it.
     */
    public String getOrDefault(String key) {
        return names.getOrDefault(key, key);
    }

    private Language() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL assets : Collections.list(loader.getResources("assets"))) {
                for (String namespace : namespaces(assets)) {
                    for (URL file : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                        try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                            // Stores each value as written, unlike Minecraft's loader, which
                            // rewrites %d and %f placeholders to %s.
                            new Gson().fromJson(reader, JsonObject.class).entrySet().forEach(e -> names.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A read failure fails the first getInstance call, where Minecraft logs the error and
            // keeps the names already read.
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> namespaces(URL assets) throws IOException {
        List<String> namespaces = new ArrayList<>();
        if ("jar".equals(assets.getProtocol())) {
            JarFile jar = ((JarURLConnection) assets.openConnection()).getJarFile();
            jar.stream().map(entry -> entry.getName().split("/")).filter(parts -> parts.length > 1 && parts[0].equals("assets")).forEach(parts -> namespaces.add(parts[1]));
        } else {
            try (Stream<Path> paths = Files.list(Path.of(assets.toURI()))) {
                paths.forEach(path -> namespaces.add(path.getFileName().toString()));
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
        }
        return namespaces.stream().distinct().toList();
    }
}

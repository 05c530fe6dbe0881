// Stand-in for Minecraft's net.minecraft.resources.Identifier: a namespace and a path.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    /**
     * Accepts any strings; Minecraft rejects invalid characters.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

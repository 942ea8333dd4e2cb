// Host stand-in: Minecraft's Identifier, a namespaced name. Not part of the mod's jar.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }
}

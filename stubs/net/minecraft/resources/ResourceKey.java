// Host stand-in: Minecraft's ResourceKey, the name of a registry or of an entry. Not part of the mod's jar.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier location) {
}

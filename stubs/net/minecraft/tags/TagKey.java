// Host stand-in: Minecraft's TagKey, the name of a tag. Not part of the mod's jar.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagKey<T>(Identifier location) {
}

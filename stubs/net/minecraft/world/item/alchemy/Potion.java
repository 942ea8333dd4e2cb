// Host stand-in: Minecraft's Potion. Not part of the mod's jar.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {
}

// Host stand-in: Minecraft's IntegerProperty, a block state value from min to max. Not part of the mod's jar.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
}

// Host stand-in: Minecraft's DataComponentType, the key of one kind of data an item stack carries. Not part of the mod's jar.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}

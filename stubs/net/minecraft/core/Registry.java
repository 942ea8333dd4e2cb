// Host stand-in: Minecraft's Registry. The stand-in keeps no entries: nothing in the mod reads them. Not part of the mod's jar.
package net.minecraft.core;

public interface Registry<T> {
}

// Host stand-in: Minecraft's Item. Not part of the mod's jar.
package net.minecraft.world.item;

public class Item {
}

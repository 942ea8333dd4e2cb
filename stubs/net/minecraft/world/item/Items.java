// Host stand-in: Minecraft's Items, the items the mod and its host's part use. Not part of the mod's jar.
package net.minecraft.world.item;

public class Items {
    public static final Item AIR = new Item();
    public static final Item POTION = new Item();
    public static final Item DIAMOND_SWORD = new Item();
}

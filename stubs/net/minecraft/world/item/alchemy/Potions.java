// Host stand-in: Minecraft's Potions, the potions the mod and its host's part use. Not part of the mod's jar.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion WATER = new Potion("water");
    public static final Potion HEALING = new Potion("healing");
}

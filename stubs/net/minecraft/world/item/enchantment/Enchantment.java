// Host stand-in: Minecraft's Enchantment. Not part of the mod's jar.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}

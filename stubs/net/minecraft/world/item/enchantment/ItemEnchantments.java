// Host stand-in: Minecraft's ItemEnchantments: equal when they hold the same enchantments at the same levels. Not part of the mod's jar.
package net.minecraft.world.item.enchantment;

import java.util.Map;

public record ItemEnchantments(Map<Enchantment, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
}

// Host stand-in: Minecraft's Registries, the registry keys the mod looks up. Not part of the mod's jar.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class Registries {
    public static final ResourceKey<Registry<Enchantment>> ENCHANTMENT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "enchantment"));
}

// Host stand-in: Minecraft's RegistryAccess, one registry per key. Not part of the mod's jar.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Never throws, unlike Minecraft's.
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<T>() {});
    }
}

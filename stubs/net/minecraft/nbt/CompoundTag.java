// Host stand-in: Minecraft's CompoundTag, named numbers as the player's persistent data keeps them. Not part of the mod's jar.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public int getIntOr(String key, int defaultValue) {
        Number value = values.get(key);
        return value == null ? defaultValue : value.intValue();
    }

    public double getDoubleOr(String key, double defaultValue) {
        Number value = values.get(key);
        return value == null ? defaultValue : value.doubleValue();
    }
}

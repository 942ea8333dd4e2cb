// Host stand-in: Minecraft's PotionContents, the potion an item holds. Not part of the mod's jar.
package net.minecraft.world.item.alchemy;

public record PotionContents(Potion potion) {
    public boolean is(Potion other) {
        return potion == other;
    }
}

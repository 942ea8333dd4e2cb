// Host stand-in: Minecraft's Attributes, with a player's base values. Not part of the mod's jar.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute(20.0);
    public static final Attribute LUCK = new Attribute(0.0);
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.1);
    public static final Attribute ATTACK_DAMAGE = new Attribute(1.0);
    public static final Attribute ARMOR_TOUGHNESS = new Attribute(0.0);
}

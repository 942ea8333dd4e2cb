// Host stand-in: Minecraft's LivingEntity, an entity with one attribute instance per attribute. Not part of the mod's jar.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    protected LivingEntity(Level level) {
        super(level);
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        // Never null here, unlike Minecraft, which gives null for an absent attribute.
        return attributes.computeIfAbsent(attribute, AttributeInstance::new);
    }
}

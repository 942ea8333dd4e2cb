// Host stand-in: NeoForge's LivingIncomingDamageEvent, a living entity about to take damage. Not part of the mod's jar.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Fixed amount, not cancellable, unlike NeoForge's.
 */
public class LivingIncomingDamageEvent extends LivingEvent {
    private final DamageSource source;
    private final float amount;

    public LivingIncomingDamageEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.amount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }
}

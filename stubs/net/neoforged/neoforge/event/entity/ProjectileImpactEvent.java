// Host stand-in: NeoForge's ProjectileImpactEvent, a projectile hitting something. Not part of the mod's jar.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.projectile.Projectile;
import net.neoforged.bus.api.Event;

/**
 * Not cancellable, unlike NeoForge's.
 */
public class ProjectileImpactEvent extends Event {
    private final Projectile projectile;

    public ProjectileImpactEvent(Projectile projectile) {
        this.projectile = projectile;
    }

    public Projectile getProjectile() {
        return projectile;
    }
}

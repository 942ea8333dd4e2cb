// Host stand-in: Minecraft's AbstractArrow. Not part of the mod's jar.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(Level level, Entity owner) {
        super(level, owner);
    }
}

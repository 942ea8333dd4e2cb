// Host stand-in: Minecraft's ThrownSplashPotion. Not part of the mod's jar.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class ThrownSplashPotion extends Projectile {
    public ThrownSplashPotion(Level level, Entity owner) {
        super(level, owner);
    }
}

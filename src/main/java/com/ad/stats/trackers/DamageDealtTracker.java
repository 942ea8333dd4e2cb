package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class DamageDealtTracker {

    /**
     * Listens for when a living entity is hurt, and if the damage was dealt by a player, adds it to that player's melee or bow damage dealt.
     */
    @SubscribeEvent
    public static void onEntityHurt(LivingIncomingDamageEvent event) {
        LivingEntity target = event.getEntity();
        if (target.level().isClientSide()) return;

        DamageSource source = event.getSource();
        // This is the amount reported to the incoming-damage event, taken before armor and other
        // reductions are applied.
        double damage = event.getAmount();

        // Damage is credited to the entity behind the source, so an arrow's damage goes to the
        // player who shot it.
        if (source.getEntity() != null) {
            if(source.getEntity() instanceof ServerPlayer player) {
                PlayerStats stats = PlayerStats.get(player);

                // we do not distinguish between ammo type.
                if (!(source.getDirectEntity() instanceof AbstractArrow)) {
                    stats.setTotalDamageDealt(stats.getTotalDamageDealt() + damage);
                } else {
                    stats.setTotalDamageDealtByBow(stats.getTotalDamageDealtByBow() + damage);
                }
            }
        }
    }
}

package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class DefenseTracker {

    /**
     * Fires when a player is hurt, and checks if the attack came from a living entity, then adds the damage to the player's damage taken.
     */
    @SubscribeEvent
    public static void onPlayerHurt(LivingIncomingDamageEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        DamageSource source = event.getSource();
        // This is the incoming amount, taken before the player's armor and other reductions are
        // applied.
        double damage = event.getAmount();

        if (source.getEntity() != null) {
            // Only damage credited to a living attacker counts, so falls, fire and other sources
            // with no entity add nothing.
            if (source.getEntity() instanceof LivingEntity) {
                PlayerStats stats = PlayerStats.get(player);
                stats.setTotalDamageTaken(stats.getTotalDamageTaken() + damage);
            }
        }
    }
}

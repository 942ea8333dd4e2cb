package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

public class FishingTracker {

    /**
     * Tracks when a player successfully fishes up an item.
     */
    @SubscribeEvent
    public static void onPlayerFish(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        // then we add to the stats.
        PlayerStats stats = PlayerStats.get(player);
        // This adds one per catch event, even when the catch brings up more than one drop.
        stats.setTotalFishCaught(stats.getTotalFishCaught() + 1);
    }
}

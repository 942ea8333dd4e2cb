package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class DistanceTracker {

    /**
     * Keyed by player and cleared on log-out, teleport and dimension change, so a missing entry
     * means the next tick only records a position.
     */
    private static final Map<ServerPlayer, Vec3> lastPositions = new HashMap<>();

    /**
     * Tracks how far a player has moved since its previous tick, and adds it to the player's distance traveled. A player's first tick, and its first after a log-out, a teleport or a change of dimension, only records its position.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        Vec3 position = player.position();
        // Storing before the null check is what makes a player's first tick add nothing: put
        // returns the previous position, or null.
        Vec3 lastPosition = lastPositions.put(player, position);
        if (lastPosition == null) return;

        PlayerStats stats = PlayerStats.get(player);
        // Straight-line distance between two ticks, so (0, 64, 0) to (3, 64, 4) adds 5.
        stats.setTotalDistanceTraveled(stats.getTotalDistanceTraveled() + lastPosition.distanceTo(position));
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        lastPositions.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        lastPositions.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void onEntityTeleport(EntityTeleportEvent event) {
        lastPositions.remove(event.getEntity());
    }
}

/*
 * Acts as the mod's entry point. Constructing it subscribes this instance and seven tracker
 * classes to the NeoForge game event bus, and from then on the game drives everything through
 * events. Command registration hands the /adstats tree to the server dispatcher. Cached per-player
 * stats are written out on logout, and for every online player on a game-time interval kept in the
 * static lastSaveTime. On join and on respawn the same five level handlers run in a fixed order to
 * put each player's stat effects back on their entity.
 */
package com.ad.stats;

import com.ad.stats.commands.ADStatsCommand;
import com.ad.stats.handlers.HealthLevelHandler;
import com.ad.stats.handlers.LuckLevelHandler;
import com.ad.stats.handlers.SpeedLevelHandler;
import com.ad.stats.handlers.StrengthLevelHandler;
import com.ad.stats.handlers.ToughnessLevelHandler;
import com.ad.stats.player.PlayerStats;
import com.ad.stats.trackers.AlchemyTracker;
import com.ad.stats.trackers.BlockBreakTracker;
import com.ad.stats.trackers.DamageDealtTracker;
import com.ad.stats.trackers.DefenseTracker;
import com.ad.stats.trackers.DistanceTracker;
import com.ad.stats.trackers.EnchantingTracker;
import com.ad.stats.trackers.FishingTracker;
import com.mojang.logging.LogUtils;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

@Mod(ADStats.MODID)
public final class ADStats {
    public static final String MODID = "adstats";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ADStats() {
        // Registering the instance subscribes its non-static @SubscribeEvent methods; the class
        // registrations below subscribe the static handler methods of each tracker class.
        NeoForge.EVENT_BUS.register(this);
        NeoForge.EVENT_BUS.register(AlchemyTracker.class);
        NeoForge.EVENT_BUS.register(BlockBreakTracker.class);
        NeoForge.EVENT_BUS.register(DefenseTracker.class);
        NeoForge.EVENT_BUS.register(DistanceTracker.class);
        NeoForge.EVENT_BUS.register(DamageDealtTracker.class);
        NeoForge.EVENT_BUS.register(EnchantingTracker.class);
        NeoForge.EVENT_BUS.register(FishingTracker.class);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(ADStatsCommand.register());
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            // The save is written before removal, so the cached entry is still present when
            // saveCached runs.
            PlayerStats.saveCached(player);
            PlayerStats.removeCached(player);
        }
    }

    private static long lastSaveTime = 0;

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        long currentTime = server.overworld().getGameTime();

        // Game time advances once per tick, so 12000 ticks is ten minutes at the normal 20 ticks
        // per second. Since lastSaveTime starts at 0, a world already at game time 50000 saves on
        // its first tick and next at 62000.
        if (currentTime - lastSaveTime >= 12000) {
            lastSaveTime = currentTime;
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                PlayerStats.saveCached(player);
            }
            LOGGER.info("Autosaved all player stats.");
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // A respawned player is a new entity, so the level effects are applied again to it.
        if(event.getEntity() instanceof ServerPlayer player) {
            HealthLevelHandler.applyHealthLevel(player);
            LuckLevelHandler.applyLuckLevel(player);
            SpeedLevelHandler.applySpeedLevel(player);
            StrengthLevelHandler.applyStrengthLevel(player);
            ToughnessLevelHandler.applyToughnessLevel(player);
        }
    }

    @SubscribeEvent
    public void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if(event.getEntity() instanceof ServerPlayer player) {
            HealthLevelHandler.applyHealthLevel(player);
            LuckLevelHandler.applyLuckLevel(player);
            SpeedLevelHandler.applySpeedLevel(player);
            StrengthLevelHandler.applyStrengthLevel(player);
            ToughnessLevelHandler.applyToughnessLevel(player);
        }
    }
}

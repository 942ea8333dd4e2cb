/*
 * Adds the player's health level, read from their cached stats, to maximum health as a flat
 * modifier: level 3 gives three extra points of max health.
 */
package com.ad.stats.handlers;

import com.ad.stats.ADStats;
import com.ad.stats.player.PlayerStats;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HealthLevelHandler {
    public static void applyHealthLevel(ServerPlayer player) {
        PlayerStats stats = PlayerStats.get(player);
        int level = stats.getHealthLevel();

        AttributeInstance attr = player.getAttribute(Attributes.MAX_HEALTH);
        if (attr == null) return;

        Identifier modifierId = Identifier.fromNamespaceAndPath(ADStats.MODID, "health-level");
        // The fixed id means this code owns one modifier here; removing it first lets a new level
        // replace the old bonus rather than stack.
        attr.removeModifier(modifierId);
        AttributeModifier mod = new AttributeModifier(modifierId, level, AttributeModifier.Operation.ADD_VALUE);
        attr.addOrReplacePermanentModifier(mod);
    }
}

/*
 * Scales the player's armor toughness by their toughness level, read from their cached stats, as a
 * multiplier on the attribute's total.
 */
package com.ad.stats.handlers;

import com.ad.stats.ADStats;
import com.ad.stats.player.PlayerStats;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ToughnessLevelHandler {
    public static void applyToughnessLevel(ServerPlayer player) {
        PlayerStats stats = PlayerStats.get(player);
        int level = stats.getToughnessLevel();

        AttributeInstance attr = player.getAttribute(Attributes.ARMOR_TOUGHNESS);
        if (attr == null) return;

        Identifier modifierId = Identifier.fromNamespaceAndPath(ADStats.MODID, "toughness-level");
        // Ten percent per level, ten times the speed and strength step: toughness 3 gives 0.3, so
        // toughness is multiplied by 1.3.
        double value = 0.1 * level;
        // Removing by the fixed id first keeps one bonus from this code.
        attr.removeModifier(modifierId);
        AttributeModifier mod = new AttributeModifier(modifierId, value, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        attr.addPermanentModifier(mod);
    }
}

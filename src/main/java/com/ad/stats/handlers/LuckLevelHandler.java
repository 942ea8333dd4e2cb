/*
 * Adds the player's luck level, read from their cached stats, to the luck attribute as a flat
 * modifier, so level 2 raises luck by two.
 */
package com.ad.stats.handlers;

import com.ad.stats.ADStats;
import com.ad.stats.player.PlayerStats;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LuckLevelHandler {
    public static void applyLuckLevel(ServerPlayer player) {
        PlayerStats stats = PlayerStats.get(player);
        int level = stats.getLuckLevel();

        AttributeInstance attr = player.getAttribute(Attributes.LUCK);
        if (attr == null) return;

        Identifier modifierId = Identifier.fromNamespaceAndPath(ADStats.MODID, "luck-level");
        // Same fixed id on every call, so the old bonus is dropped before the new one goes on and
        // levels never stack.
        attr.removeModifier(modifierId);
        AttributeModifier mod = new AttributeModifier(modifierId, level, AttributeModifier.Operation.ADD_VALUE);
        attr.addOrReplacePermanentModifier(mod);
    }
}

/*
 * Scales the player's attack damage by their strength level, read from their cached stats, as a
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

public class StrengthLevelHandler {
    public static void applyStrengthLevel(ServerPlayer player) {
        PlayerStats stats = PlayerStats.get(player);
        int level = stats.getStrengthLevel();

        AttributeInstance attr = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attr == null) return;

        Identifier modifierId = Identifier.fromNamespaceAndPath(ADStats.MODID, "strength-level");
        // One percent per level: strength 5 gives 0.05, which ADD_MULTIPLIED_TOTAL turns into
        // attack damage times 1.05.
        double value = 0.01 * level;
        // Dropping the modifier under the fixed id first keeps one bonus from this code.
        attr.removeModifier(modifierId);
        AttributeModifier mod = new AttributeModifier(modifierId, value, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        attr.addOrReplacePermanentModifier(mod);
    }
}

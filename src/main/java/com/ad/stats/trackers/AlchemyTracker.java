package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.brewing.PlayerBrewedPotionEvent;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

/**
 * All three handlers add to the same single counter, so brewing, drinking and throwing a potion
 * are not told apart in the stats.
 */
public class AlchemyTracker {

    /**
     * Tracks potions when they are brewed in a brewing stand.
     */
    @SubscribeEvent
    public static void onPotionBrewed(PlayerBrewedPotionEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

            PlayerStats stats = PlayerStats.get(player);
            stats.setTotalPotionsInteraction(stats.getTotalPotionsInteraction() + 1);
    }

    /**
     * Tracks potions when they are consumed by the player.
     */
    @SubscribeEvent
    public static void onPotionDrunk(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        ItemStack stack = event.getItem();
        // Only the plain drinkable potion item passes here; splash potions are counted when they
        // land, in onPotionThrown.
        if (stack.isEmpty() || stack.getItem() != Items.POTION) return;

        // skip water bottles, only real potions are counted.
        PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
        // A potion item with no contents component is skipped rather than counted.
        if (contents == null || contents.is(Potions.WATER)) return;

        PlayerStats stats = PlayerStats.get(player);
        stats.setTotalPotionsInteraction(stats.getTotalPotionsInteraction() + 1);
    }

    /**
     * Tracks splash potions thrown by a player when they hit something.
     */
    @SubscribeEvent
    public static void onPotionThrown(ProjectileImpactEvent event) {
        // check to make sure the thrown potion is actually a splash variant.
        if (!(event.getProjectile() instanceof ThrownSplashPotion thrownSplashPotion)) return;
        // Throws with no owner, or with an owner that is not a server player, add nothing.
        if (!(thrownSplashPotion.getOwner() instanceof ServerPlayer player)) return;

        PlayerStats stats = PlayerStats.get(player);
        stats.setTotalPotionsInteraction(stats.getTotalPotionsInteraction() + 1);
    }
}

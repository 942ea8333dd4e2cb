package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.AnvilCraftEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEnchantItemEvent;

public class EnchantingTracker {

    /**
     * Tracks when a player has enchanted an item using a normal enchantment table.
     */
    @SubscribeEvent
    public static void onItemEnchanted(PlayerEnchantItemEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        countEnchantAction(player);
    }

    /**
     * Tracks when a player has enchanted an item using an anvil, such as combining already enchanted items into one with enchantments still, as well as combining a non-enchanted item with an enchanted book.
     */
    @SubscribeEvent
    public static void onAnvilEnchant(AnvilCraftEvent.Post event){
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return;

        // The same enchantment registry is used for both stacks, so their enchantment lists
        // compare on equal terms.
        Registry<Enchantment> enchantmentRegistry = player.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        ItemEnchantments leftItemEnchantments = event.getLeft().getAllEnchantments(enchantmentRegistry);
        ItemEnchantments outputItemEnchantments = event.getOutput().getAllEnchantments(enchantmentRegistry);

        // Anvil uses that leave the left item's enchantments unchanged, such as renaming or
        // repairing, are not counted.
        if (outputItemEnchantments.equals(leftItemEnchantments)) return;

        countEnchantAction(player);
    }

    /**
     * Each table or anvil action adds exactly one, however many enchantments it applies.
     */
    private static void countEnchantAction(ServerPlayer player) {
        PlayerStats stats = PlayerStats.get(player);
        stats.setTotalItemsEnchanted(stats.getTotalItemsEnchanted() + 1);
    }
}

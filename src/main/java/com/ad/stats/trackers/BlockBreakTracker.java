package com.ad.stats.trackers;

import com.ad.stats.player.PlayerStats;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

/**
 * Each broken block adds to at most one skill. The checks run farming, foraging, mining, then
 * excavation, so a block that matches several is counted only by the first match.
 */
public class BlockBreakTracker {

    /**
     * Tracks when a player has broken a block, and adds it to the counter of the matching skill. Farming crops only count when fully grown.
     */
    @SubscribeEvent
    public static void onBlockBreak(BreakBlockEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        if (player.level().isClientSide()) return; // only count on the server side.

        // get the block then add to the matching skill counter.
        BlockState state = event.getState();
        Block block = state.getBlock();
        PlayerStats stats = PlayerStats.get(player);

        if (isFarmingBlock(block)) {

            if (block == Blocks.SUGAR_CANE) {
                // The count starts at the broken position, so if the cane is still in place here,
                // breaking the bottom of a three-high column adds 3 and breaking the middle one
                // adds 2.
                int caneCount = countCaneAboveInclusive(player.level(), event.getPos()); // the broken cane and every cane stacked above it count.
                updateSkill(stats, "farming", caneCount);
            } else if (isFullyGrown(state)) {
                updateSkill(stats, "farming");
            }
        } else if (isForagingBlock(block)) {
            updateSkill(stats, "foraging");
        } else if (isMiningBlock(block)) {
            updateSkill(stats, "mining");
        } else if (isExcavationBlock(block)) {
            updateSkill(stats, "excavation");
        }
    }

    private static void updateSkill(PlayerStats stats, String skillName) {
        updateSkill(stats, skillName, 1);
    }

    /**
     * The name must match a case exactly; an unknown name changes no counter.
     */
    private static void updateSkill(PlayerStats stats, String skillName, int increment) {
        switch (skillName) {
            case "farming" -> stats.setTotalBlocksFarmed(stats.getTotalBlocksFarmed() + increment);
            case "foraging" -> stats.setTotalBlocksForaged(stats.getTotalBlocksForaged() + increment);
            case "mining" -> stats.setTotalBlocksMined(stats.getTotalBlocksMined() + increment);
            case "excavation" -> stats.setTotalBlocksExcavated(stats.getTotalBlocksExcavated() + increment);
        }
    }

    /**
     * Count all the sugar cane from the given position upwards, inclusive.
     */
    private static int countCaneAboveInclusive(Level level, BlockPos pos) {
        int total = 0;
        BlockPos current = pos;

        // Counting stops at the first block above that is not sugar cane, so any gap ends the
        // column.
        while (level.getBlockState(current).is(Blocks.SUGAR_CANE)){
            total++;
            current = current.above();
        }

        return total;
    }

    /**
     * Returns true if the given {@link Block} should be tracked as a farming block.
     * <p>
     * This method checks if the block is in the crops tag or is melon, pumpkin, cocoa, sugar cane or kelp.
     *
     * @param block the {@link Block} to check
     * @return {@code true}, if this block should be tracked, {@code false} if it should
     * not be tracked
     */
    private static boolean isFarmingBlock(Block block) {
        // Tags are checked on the block's default state, so the result depends only on the block
        // type, never on the state that was broken.
        return block.defaultBlockState().is(BlockTags.CROPS) || block == Blocks.MELON || block == Blocks.PUMPKIN || block == Blocks.COCOA || block == Blocks.SUGAR_CANE || block == Blocks.KELP;
    }

    private static boolean isFullyGrown(BlockState state) {
        Block block = state.getBlock();

        // Each crop class decides its own maximum age through isMaxAge.
        if (block instanceof CropBlock cropBlock) {
            return cropBlock.isMaxAge(state);
        }

        if (block == Blocks.COCOA) {
            return state.getValue(CocoaBlock.AGE) == CocoaBlock.MAX_AGE;
        }

        if (block == Blocks.KELP) {
            return true; // kelp counts at any height.
        }

        // Melon and pumpkin have no age, so they always count. Any other block that reaches this
        // line returns false.
        return block == Blocks.MELON || block == Blocks.PUMPKIN;
    }

    /**
     * Returns true if the given {@link Block} should be tracked as a foraging block.
     * <p>
     * This method checks if the block is a log, leaves or bamboo.
     *
     * @param block the {@link Block} to check
     * @return {@code true}, if this block should be tracked, {@code false} if it should
     * not be tracked
     */
    private static boolean isForagingBlock(Block block) {
        // Because this check runs before the mining check, a log or leaves block that is also
        // pickaxe-mineable counts only as foraging.
        return block.defaultBlockState().is(BlockTags.LOGS) || block.defaultBlockState().is(BlockTags.LEAVES) || block == Blocks.BAMBOO;
    }

    /**
     * Returns true if the given {@link Block} should be tracked as a mining block.
     * <p>
     * This method checks if the block is in the pickaxe mineable tag.
     *
     * @param block the {@link Block} to check
     * @return {@code true}, if this block should be tracked, {@code false} if it should
     * not be tracked
     */
    private static boolean isMiningBlock(Block block) {
        return block.defaultBlockState().is(BlockTags.MINEABLE_WITH_PICKAXE);
    }

    /**
     * Returns true if the given {@link Block} should be tracked as an excavation block.
     * <p>
     * This method checks if the block is in the shovel mineable tag.
     *
     * @param block the {@link Block} to check
     * @return {@code true}, if this block should be tracked, {@code false} if it should
     * not be tracked
     */
    private static boolean isExcavationBlock(Block block) {
        return block.defaultBlockState().is(BlockTags.MINEABLE_WITH_SHOVEL);
    }
}

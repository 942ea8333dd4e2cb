// Host stand-in: Minecraft's Blocks, the blocks the mod and its host's part use, in their tags. Not part of the mod's jar.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

/**
 * MELON has no axe tag here, unlike Minecraft.
 */
public class Blocks {
    public static final Block AIR = new Block();
    public static final Block WHEAT = new CropBlock();
    public static final Block COCOA = new CocoaBlock();
    public static final Block MELON = new Block();
    public static final Block PUMPKIN = new Block();
    public static final Block SUGAR_CANE = new Block();
    public static final Block KELP = new Block();
    public static final Block OAK_LOG = new Block(BlockTags.LOGS);
    public static final Block OAK_LEAVES = new Block(BlockTags.LEAVES);
    public static final Block BAMBOO = new Block();
    public static final Block STONE = new Block(BlockTags.MINEABLE_WITH_PICKAXE);
    public static final Block DIRT = new Block(BlockTags.MINEABLE_WITH_SHOVEL);
}

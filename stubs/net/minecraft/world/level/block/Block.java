// Host stand-in: Minecraft's Block: the tags it is in and its default state. Not part of the mod's jar.
package net.minecraft.world.level.block;

import java.util.Map;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block {
    private final Set<TagKey<Block>> tags;
    private final BlockState defaultState;

    @SafeVarargs
    public Block(TagKey<Block>... tags) {
        this(null, tags);
    }

    /** A block whose states have an age, starting at its least. */
    @SafeVarargs
    protected Block(IntegerProperty age, TagKey<Block>... tags) {
        this.tags = Set.of(tags);
        this.defaultState = new BlockState(this, age == null ? Map.of() : Map.of(age, age.min()));
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isIn(TagKey<Block> tag) {
        return tags.contains(tag);
    }
}

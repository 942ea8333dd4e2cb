// Host stand-in: Minecraft's CropBlock, aged 0 to 7. Not part of the mod's jar.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = new IntegerProperty("age", 0, 7);

    public CropBlock() {
        super(AGE, BlockTags.CROPS);
    }

    public boolean isMaxAge(BlockState state) {
        return state.getValue(AGE) >= AGE.max();
    }
}

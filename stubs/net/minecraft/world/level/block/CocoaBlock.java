// Host stand-in: Minecraft's CocoaBlock, aged 0 to 2. Not part of the mod's jar.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoaBlock extends Block {
    public static final int MAX_AGE = 2;
    public static final IntegerProperty AGE = new IntegerProperty("age", 0, MAX_AGE);

    public CocoaBlock() {
        super(AGE);
    }
}

// Host stand-in: Minecraft's BlockPos, a block's place in a level. Not part of the mod's jar.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos above() {
        return new BlockPos(x, y + 1, z);
    }
}

// Host stand-in: NeoForge's AnvilCraftEvent, a player taking an anvil's output. Not part of the mod's jar.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AnvilCraftEvent extends PlayerEvent {
    private final ItemStack left;
    private final ItemStack output;

    protected AnvilCraftEvent(Player player, ItemStack left, ItemStack output) {
        super(player);
        this.left = left;
        this.output = output;
    }

    public ItemStack getLeft() {
        return left;
    }

    public ItemStack getOutput() {
        return output;
    }

    /** The output has been taken from the anvil. */
    public static class Post extends AnvilCraftEvent {
        public Post(Player player, ItemStack left, ItemStack output) {
            super(player, left, output);
        }
    }
}

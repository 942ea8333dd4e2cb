// Host stand-in: NeoForge's ItemFishedEvent, a player reeling in a catch. Not part of the mod's jar.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ItemFishedEvent extends PlayerEvent {
    public ItemFishedEvent(Player player) {
        super(player);
    }
}

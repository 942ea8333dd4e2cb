// Host stand-in: NeoForge's PlayerEnchantItemEvent, a player enchanting at an enchanting table. Not part of the mod's jar.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEnchantItemEvent extends PlayerEvent {
    public PlayerEnchantItemEvent(Player player) {
        super(player);
    }
}

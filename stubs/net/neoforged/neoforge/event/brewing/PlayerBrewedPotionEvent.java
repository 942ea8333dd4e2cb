// Host stand-in: NeoForge's PlayerBrewedPotionEvent, a player taking a brewed potion from a brewing stand. Not part of the mod's jar.
package net.neoforged.neoforge.event.brewing;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerBrewedPotionEvent extends PlayerEvent {
    public PlayerBrewedPotionEvent(Player player) {
        super(player);
    }
}

// Host stand-in: Minecraft's ServerPlayer. What it is sent is printed and kept for the host's part to read. Not part of the mod's jar.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final List<String> messages = new ArrayList<>();

    public ServerPlayer(Level level) {
        super(level);
    }

    public void sendSystemMessage(Component message) {
        System.out.println(message.getString());
        messages.add(message.getString());
    }

    public List<String> messages() {
        return messages;
    }
}

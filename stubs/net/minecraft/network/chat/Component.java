// Host stand-in: Minecraft's Component, a chat text. Not part of the mod's jar.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static Component literal(String text) {
        return () -> text;
    }
}

// Host stand-in: Minecraft's ServerLevel, a server-side level with a game time the host sets. Not part of the mod's jar.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    /**
     * Never advances, unlike Minecraft's each tick.
     */
    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}

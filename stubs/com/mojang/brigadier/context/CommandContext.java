// Brigadier replacement (small working stand-in for Mojang's command library): the context a command runs in. Not part of the mod's jar.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}

// Brigadier replacement (small working stand-in for Mojang's command library): a command that can't be run. Not part of the mod's jar.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}

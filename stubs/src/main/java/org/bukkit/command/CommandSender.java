// Stand-in.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String text);

    /**
     * Always true here, unlike Bukkit's permission check.
     */
    default boolean hasPermission(String permission) { return true; }
}

/*
 * For the first argument, a sender with nightvision.other gets null, so Bukkit suggests online
 * player names. Every other case gets an empty list.
 */
package com.ixlelia.lsnightvision;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class NVTabCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1 && sender.hasPermission("nightvision.other")) return null;
        return List.of();
    }
}

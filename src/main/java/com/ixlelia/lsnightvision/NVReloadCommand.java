/*
 * Handles the reload command by re-reading the plugin's config file from disk and then telling the
 * sender "Config reloaded." in green, after ColorUtil turns &a into §a. The arguments are ignored.
 * Returning true tells Bukkit not to print the usage text.
 */
package com.ixlelia.lsnightvision;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class NVReloadCommand implements CommandExecutor {

    private final LsNightVision plugin;

    public NVReloadCommand(LsNightVision plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        plugin.reloadConfig();
        sender.sendMessage(ColorUtil.color("&aConfig reloaded."));
        return true;
    }
}

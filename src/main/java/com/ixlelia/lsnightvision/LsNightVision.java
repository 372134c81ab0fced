/*
 * Sets up night vision for players. On enable it saves the default config, registers the nv and
 * nvreload commands and the event listener, and passes each of them this instance. The UUID set
 * and the config getters below are the state those handlers share.
 */
package com.ixlelia.lsnightvision;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public final class LsNightVision extends JavaPlugin {

    /**
     * Returned directly by getNightVisionPlayers, so NVCommand and NVListener add, remove and
     * check UUIDs in this same set.
     */
    private final Set<UUID> nightVisionPlayers = new HashSet<>();

    @Override
    public void onEnable() {

        saveDefaultConfig();

        getCommand("nv").setExecutor(new NVCommand(this));
        getCommand("nv").setTabCompleter(new NVTabCompleter());

        getCommand("nvreload").setExecutor(new NVReloadCommand(this));

        getServer().getPluginManager().registerEvents(new NVListener(this), this);

        getLogger().info("LsNightVision enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("LsNightVision disabled!");
    }

    public Set<UUID> getNightVisionPlayers() {
        return nightVisionPlayers;
    }

    /**
     * Each getter reads the current config on every call. The second argument is used only when
     * the key is missing.
     */
    public boolean rememberToggle() {
        return getConfig().getBoolean("remember-toggle", true);
    }

    public boolean particlesEnabled() {
        return getConfig().getBoolean("nv-particles", false);
    }

    public boolean hudEnabled() {
        return getConfig().getBoolean("nv-hud-icon", false);
    }

    public boolean preventMilkRemoval() {
        return getConfig().getBoolean("prevent-milk-removal", true);
    }
}

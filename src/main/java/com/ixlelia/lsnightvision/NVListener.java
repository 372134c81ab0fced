/*
 * Keeps remembered night vision in place. When remember-toggle is on, joins and respawns of
 * players whose UUID is in the plugin's shared set trigger a reapply. When prevent-milk-removal is
 * on, any potion-effect event that would change or remove a remembered player's night vision is
 * cancelled.
 */
package com.ixlelia.lsnightvision;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class NVListener implements Listener {

    private final LsNightVision plugin;

    public NVListener(LsNightVision plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Without remember-toggle the set is not consulted at join.
        if (!plugin.rememberToggle()) return;

        Player player = event.getPlayer();
        if (plugin.getNightVisionPlayers().contains(player.getUniqueId())) {
            applyNightVision(player);
        }
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        if (!plugin.rememberToggle()) return;

        Player player = event.getPlayer();
        if (plugin.getNightVisionPlayers().contains(player.getUniqueId())) {
            applyNightVision(player);
        }
    }

    // PREVENT MILK REMOVAL
    @EventHandler
    public void onMilk(EntityPotionEffectEvent event) {

        // Only players are tracked, so events on other entities pass through.
        if (!(event.getEntity() instanceof Player player)) return;

        if (!plugin.preventMilkRemoval()) return;

        // A null old effect means nothing was active before, so there is nothing to protect.
        if (event.getOldEffect() == null) return;
        if (event.getOldEffect().getType() != PotionEffectType.NIGHT_VISION) return;

        if (!plugin.getNightVisionPlayers().contains(player.getUniqueId())) return;

        // Cancels whatever the cause, not only milk.
        event.setCancelled(true);
    }

    private void applyNightVision(Player player) {
        // Reapplied from a task scheduled 2 ticks later rather than inside the event handler.
        new BukkitRunnable() {
            @Override
            public void run() {
                // The player may have left during the delay, and in that case the reapply is
                // skipped.
                if (!player.isOnline()) return;

                player.addPotionEffect(new PotionEffect(
                        PotionEffectType.NIGHT_VISION,
                        Integer.MAX_VALUE,
                        0,
                        false,
                        plugin.particlesEnabled(),
                        plugin.hudEnabled()
                ));
            }
        }.runTaskLater(plugin, 2L);
    }
}

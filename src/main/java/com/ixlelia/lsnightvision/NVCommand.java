/*
 * Handles the nv command for players. With no argument it toggles night vision on the sender. With
 * a name and the nightvision.other permission it toggles it on that online player. toggle works
 * out the current state, flips it, then calls sendMessages, which reads message templates from
 * config and notifies the target and, if different, the sender.
 */
package com.ixlelia.lsnightvision;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NVCommand implements CommandExecutor {

    private final LsNightVision plugin;

    public NVCommand(LsNightVision plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The console and other non-player senders are rejected, because toggle needs a Player to
        // act on.
        if (!(sender instanceof Player player)) {
            sender.sendMessage("This command can only be used by players.");
            return true;
        }

        if (args.length == 0) {
            toggle(player, player);
            return true;
        }

        // Without the permission the command returns with no feedback. Arguments after args[0] are
        // ignored.
        if (!player.hasPermission("nightvision.other")) {
            return true;
        }

        // Matches only the full name of a player who is online, so an offline or partial name
        // leads to the not-found message.
        Player target = Bukkit.getPlayerExact(args[0]);

        if (target == null) {
            player.sendMessage(ColorUtil.color("&cPlayer not found."));
            return true;
        }

        toggle(player, target);
        return true;
    }

    private void toggle(Player sender, Player target) {

        // Counts as on if the UUID is remembered or the player has any night vision effect, so
        // toggling also strips a potion-granted effect.
        boolean enabled = plugin.getNightVisionPlayers().contains(target.getUniqueId())
                || target.hasPotionEffect(PotionEffectType.NIGHT_VISION);

        if (enabled) {
            // The UUID is removed before the effect so that NVListener.onMilk no longer sees the
            // player as remembered and does not cancel this removal.
            plugin.getNightVisionPlayers().remove(target.getUniqueId());
            target.removePotionEffect(PotionEffectType.NIGHT_VISION);
            sendMessages(sender, target, false);
        } else {
            // With remember-toggle off the UUID is never stored, so state detection relies on the
            // live effect alone, and NVListener will not reapply it on join or respawn. The effect
            // lasts Integer.MAX_VALUE ticks at amplifier 0, which is level I.
            if (plugin.rememberToggle()) {
                plugin.getNightVisionPlayers().add(target.getUniqueId());
            }

            // Apply effect with particles (true/false) and HUD icon (true/false)
            target.addPotionEffect(new PotionEffect(
                    PotionEffectType.NIGHT_VISION,
                    Integer.MAX_VALUE,
                    0,
                    false, // ambient
                    plugin.particlesEnabled(), // particles
                    plugin.hudEnabled() // icon
            ));

            sendMessages(sender, target, true);
        }
    }

    private void sendMessages(Player sender, Player target, boolean enabled) {

        // The flag picks one of two keys for each message kind. For example, enabled=true selects
        // action-bar.enabled-self, and false selects action-bar.disabled-self.
        String actionBarSelfPath = enabled
                ? "action-bar.enabled-self"
                : "action-bar.disabled-self";

        String actionBarOtherPath = enabled
                ? "action-bar.enabled-other"
                : "action-bar.disabled-other";

        String chatSelfPath = enabled
                ? "chat.enabled-self"
                : "chat.disabled-self";

        String chatOtherPath = enabled
                ? "chat.enabled-other"
                : "chat.disabled-other";

        // Master switches for the action bar and chat channels. Both default to true when the key
        // is missing.
        boolean actionBarEnabled = plugin.getConfig().getBoolean("action-bar.enabled", true);
        boolean chatEnabled = plugin.getConfig().getBoolean("chat.enabled", true);

        // A missing key falls back to an empty template, and any message that is empty after
        // coloring is not sent below.
        String actionBarSelf = ColorUtil.color(
                plugin.getConfig().getString(actionBarSelfPath, "")
        );

        String actionBarOther = ColorUtil.color(
                plugin.getConfig().getString(actionBarOtherPath, "")
        );

        String chatSelf = ColorUtil.color(
                plugin.getConfig().getString(chatSelfPath, "")
        );

        String chatOther = ColorUtil.color(
                plugin.getConfig().getString(chatOtherPath, "")
        );

        // Action Bar to the target toggled
        if (actionBarEnabled && !actionBarSelf.isEmpty()) {
            target.sendActionBar(actionBarSelf);
        }

        // Chat message to the target toggled
        if (chatEnabled && !chatSelf.isEmpty()) {
            target.sendMessage(chatSelf);
        }

        // If someone else toggled the NV
        if (!sender.equals(target)) {

            // %player% is filled in only in the messages sent to the sender. For example, a
            // template "Enabled for %player%" toggled on PlayerOne becomes "Enabled for
            // PlayerOne".
            String replacedActionBarOther = actionBarOther.replace(
                    "%player%", target.getName()
            );

            String replacedChatOther = chatOther.replace(
                    "%player%", target.getName()
            );

            if (actionBarEnabled && !replacedActionBarOther.isEmpty()) {
                sender.sendActionBar(replacedActionBarOther);
            }

            if (chatEnabled && !replacedChatOther.isEmpty()) {
                sender.sendMessage(replacedChatOther);
            }
        }
    }
}

// Stand-in: an online player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityPotionEffectEvent;
import org.bukkit.potion.*;

public class Player implements CommandSender {

    private final String name;
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private boolean op;

    public Player(String name) { this.name = name; }

    /**
     * Derived from the name here, not the account.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    public String getName() { return name; }

    public boolean isOnline() { return Bukkit.getPlayerExact(name) == this; }

    public void setOp(boolean op) { this.op = op; }

    @Override
    public boolean hasPermission(String permission) { return op; }

    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

    /**
     * Returns nothing and fires no potion event, unlike Bukkit.
     */
    public void addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        Bukkit.getServer().say(name + " has " + effect);
    }

    public void removePotionEffect(PotionEffectType type) {
        EntityPotionEffectEvent event = new EntityPotionEffectEvent(this, effects.get(type));
        Bukkit.getServer().callEvent(event);
        if (!event.isCancelled() && effects.remove(type) != null) Bukkit.getServer().say(name + " lost " + type);
    }

    @Override
    public void sendMessage(String text) { Bukkit.getServer().say("[" + name + " chat] " + text); }

    public void sendActionBar(String text) { Bukkit.getServer().say("[" + name + " action bar] " + text); }
}

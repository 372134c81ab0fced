// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class EntityPotionEffectEvent {

    private final Player entity;
    private final PotionEffect oldEffect;
    private boolean cancelled;

    public EntityPotionEffectEvent(Player entity, PotionEffect oldEffect) {
        this.entity = entity;
        this.oldEffect = oldEffect;
    }

    /**
     * Typed Object here, not Entity as in Bukkit.
     */
    public Object getEntity() { return entity; }

    public PotionEffect getOldEffect() { return oldEffect; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

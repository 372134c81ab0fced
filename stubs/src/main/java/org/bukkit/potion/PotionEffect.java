// Stand-in.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType getType, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {

    /**
     * Text format differs from Bukkit's.
     */
    @Override
    public String toString() { return getType + " particles=" + particles + " icon=" + icon; }
}

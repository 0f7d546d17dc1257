// Stand-in for a Bukkit potion effect.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;

	/**
	 * Drops the amplifier, which Bukkit keeps.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
	}

	public PotionEffectType getType() { return type; }
	public int getDuration() { return duration; }
	public String toString() { return type + " for " + duration + " ticks"; }
}

// Stand-in for Bukkit's potion effect types: those the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, HEAL, INCREASE_DAMAGE, INVISIBILITY, JUMP, NIGHT_VISION,
	REGENERATION, SPEED, WATER_BREATHING
}

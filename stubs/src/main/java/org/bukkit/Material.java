// Stand-in for Bukkit's item types: those the plug-in gives.
package org.bukkit;

public enum Material { SNOW_BALL, EGG, IRON_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS }

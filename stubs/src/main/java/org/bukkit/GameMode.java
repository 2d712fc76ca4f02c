// Bukkit stand-in.
package org.bukkit;

/**
 * Lacks SURVIVAL and ADVENTURE, which Bukkit's GameMode has.
 */
public enum GameMode { CREATIVE, SPECTATOR }

/*
 * Counts swing animations per player in a shared map and flags the player through the violation
 * service once a count passes the configured maximum. A task repeating every 20 ticks empties the
 * map, so each count approximates clicks per second.
 */
package ru.jalveto.anticheat.checks;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ru.jalveto.anticheat.service.ViolationService;

public class AutoClickerCheck implements Listener {
    private final JavaPlugin plugin;
    private final ViolationService violationService;
    private final Map<UUID, Integer> clicks = new ConcurrentHashMap<>();

    public AutoClickerCheck(JavaPlugin plugin, ViolationService violationService) {
        this.plugin = plugin;
        this.violationService = violationService;
        Bukkit.getScheduler().runTaskTimer(plugin, clicks::clear, 20, 20);
    }

    @EventHandler(ignoreCancelled = true)
    public void onSwing(PlayerAnimationEvent event) {
        Player player = event.getPlayer();
        if (!plugin.getConfig().getBoolean("checks.autoclicker.enabled", true) || player.hasPermission("neuroanticheat.bypass")) {
            return;
        }

        // merge starts a player at 1 and adds 1 after that; with the default limit of 16, the 17th
        // swing since a clear flags.
        int cps = clicks.merge(player.getUniqueId(), 1, Integer::sum);
        if (cps > plugin.getConfig().getInt("checks.autoclicker.max-cps", 16)) {
            violationService.flag(player, "AutoClicker", "cps=" + cps);
            // Dropping the entry restarts the count, so a sustained clicker flags once per 17
            // swings rather than on every swing.
            clicks.remove(player.getUniqueId());
        }
    }
}

/*
 * Flags players whose moves are too fast horizontally or who stay airborne too long, and can undo
 * the offending move. Each move event is filtered first by shouldSkip and by world change, then
 * passed to whichever speed and fly checks are enabled. Those checks re-read their thresholds from
 * config on every event and report through the shared violation service. Air time is counted per
 * player UUID and carries across events.
 */
package ru.jalveto.anticheat.checks;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

import ru.jalveto.anticheat.service.ViolationService;

public class MovementCheck implements Listener {
    private final JavaPlugin plugin;
    private final ViolationService violationService;
    /**
     * Counts each player's consecutive airborne moves. Entries are reset to zero but never
     * removed.
     */
    private final Map<UUID, Integer> airTicks = new ConcurrentHashMap<>();

    public MovementCheck(JavaPlugin plugin, ViolationService violationService) {
        this.plugin = plugin;
        this.violationService = violationService;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        if (shouldSkip(player)) {
            return;
        }

        Location from = event.getFrom();
        Location to = event.getTo();
        // Coordinates from different worlds can't be compared, so such moves are skipped.
        if (to == null || from.getWorld() != to.getWorld()) {
            return;
        }

        if (plugin.getConfig().getBoolean("checks.speed.enabled", true)) {
            checkSpeed(event, player, from, to);
        }

        if (plugin.getConfig().getBoolean("checks.fly.enabled", true)) {
            checkFly(event, player, to);
        }
    }

    private void checkSpeed(PlayerMoveEvent event, Player player, Location from, Location to) {
        double dx = to.getX() - from.getX();
        double dz = to.getZ() - from.getZ();
        // Only X and Z count, so falling or jumping adds no distance. For example, dx=0.6 and
        // dz=0.8 give 1.0, which exceeds the 0.95 default.
        double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

        double maxDistance = plugin.getConfig().getDouble("checks.speed.max-horizontal-distance", 0.95);
        if (horizontalDistance > maxDistance) {
            violationService.flag(player, "Speed", String.format("dist=%.2f", horizontalDistance));
            if (plugin.getConfig().getBoolean("checks.speed.setback", true)) {
                // Pointing the destination back at the origin undoes the move without cancelling
                // the event.
                event.setTo(from);
            }
        }
    }

    private void checkFly(PlayerMoveEvent event, Player player, Location to) {
        UUID uuid = player.getUniqueId();
        if (player.isOnGround() || player.isClimbing() || to.getBlock().isLiquid()) {
            airTicks.put(uuid, 0);
            return;
        }

        // A descending move adds 0 and any other airborne move adds 1, so falling holds the count
        // steady. With the default of 11, the twelfth non-descending move flags.
        int ticks = airTicks.merge(uuid, to.getY() < event.getFrom().getY() ? 0 : 1, Integer::sum);
        int maxAirTicks = plugin.getConfig().getInt("checks.fly.max-consecutive-air-ticks", 11);
        if (ticks > maxAirTicks) {
            violationService.flag(player, "Fly", "airTicks=" + ticks);
            if (plugin.getConfig().getBoolean("checks.fly.setback", true)) {
                event.setTo(event.getFrom());
            }
            // After a flag, a sustained hover must build a full new run before it is flagged
            // again.
            airTicks.put(uuid, 0);
        }
    }

    private boolean shouldSkip(Player player) {
        return player.getGameMode() == GameMode.CREATIVE
            || player.getGameMode() == GameMode.SPECTATOR
            || player.isFlying()
            || player.isInsideVehicle()
            || player.isGliding()
            || player.isRiptiding()
            || player.hasPermission("neuroanticheat.bypass");
    }
}

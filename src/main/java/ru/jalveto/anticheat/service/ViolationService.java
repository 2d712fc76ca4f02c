/*
 * Keeps a violation level per player and raises it on each flag. It alerts online holders of the
 * configured permission, logs the alert, and kicks a player whose level reaches the maximum. A
 * repeating task started by the constructor lowers every level on a fixed period.
 */
package ru.jalveto.anticheat.service;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.jalveto.anticheat.util.ColorUtil;

public class ViolationService {
    private final JavaPlugin plugin;
    private final Map<UUID, Integer> violations = new ConcurrentHashMap<>();

    public ViolationService(JavaPlugin plugin) {
        this.plugin = plugin;
        startDecayTask();
    }

    public void flag(Player player, String checkName, String detail) {
        // merge starts an unseen player at 1 and returns the updated total.
        int vl = violations.merge(player.getUniqueId(), 1, Integer::sum);

        String permission = plugin.getConfig().getString("alerts.notify-permission", "neuroanticheat.admin");
        String prefix = ColorUtil.color(plugin.getConfig().getString("messages.prefix", "&8[&dNeuroAC&8] &7"));
        String alert = prefix + ColorUtil.color("&c" + player.getName() + " &7-> &f" + checkName + " &8(&7" + detail + ", VL=" + vl + "&8)");

        for (Player online : Bukkit.getOnlinePlayers()) {
            if (online.hasPermission(permission)) {
                online.sendMessage(alert);
            }
        }
        plugin.getLogger().warning("[ALERT] " + player.getName() + " -> " + checkName + " (" + detail + ", VL=" + vl + ")");

        int max = plugin.getConfig().getInt("violations.max-before-kick", 12);
        // With the default of 12, the kick happens when the level reaches 12. The level then
        // restarts at 0.
        if (vl >= max) {
            player.kickPlayer(ColorUtil.color(plugin.getConfig().getString("messages.player-kick", "&cKicked by anti-cheat.")));
            violations.put(player.getUniqueId(), 0);
        }
    }

    private void startDecayTask() {
        // seconds converted to server ticks
        int period = plugin.getConfig().getInt("violations.decay-seconds", 15) * 20;
        int decay = plugin.getConfig().getInt("violations.decay-amount", 1);
        // The period and amount are read only once, at construction. Levels never drop below 0;
        // with the defaults, a level of 3 falls to 2 every 300 ticks.
        Bukkit.getScheduler().runTaskTimer(plugin, () -> violations.replaceAll((uuid, value) -> Math.max(0, value - decay)), period, period);
    }
}

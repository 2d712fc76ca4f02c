// Bukkit stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import org.yaml.snakeyaml.Yaml;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    public static final List<Listener> listeners = new ArrayList<>();
    public static final List<Runnable> tasks = new ArrayList<>();
    @Getter
    private static final List<Player> onlinePlayers = new ArrayList<>();

    public static Bukkit getPluginManager() { return new Bukkit(); }

    public static Bukkit getScheduler() { return new Bukkit(); }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Only stores the task and ignores delay and period, whereas real Bukkit runs it repeatedly on
     * its scheduler.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(task); }

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        plugin.onDisable();
    }
}

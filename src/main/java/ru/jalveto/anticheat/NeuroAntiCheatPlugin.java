/*
 * Sets up the plugin by saving the default config and creating one shared violation tracker. It
 * then registers the movement and click listeners so both report to that same tracker. One command
 * object handles both execution and tab completion for nac.
 */
package ru.jalveto.anticheat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import ru.jalveto.anticheat.checks.AutoClickerCheck;
import ru.jalveto.anticheat.checks.MovementCheck;
import ru.jalveto.anticheat.command.NeuroCommand;
import ru.jalveto.anticheat.service.ViolationService;

public final class NeuroAntiCheatPlugin extends JavaPlugin {
    private ViolationService violationService;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // This must exist before the listeners, which take it in their constructors. Its
        // constructor also starts the decay timer from the config saved above.
        violationService = new ViolationService(this);

        Bukkit.getPluginManager().registerEvents(new MovementCheck(this, violationService), this);
        Bukkit.getPluginManager().registerEvents(new AutoClickerCheck(this, violationService), this);

        NeuroCommand command = new NeuroCommand(this);
        // getCommand returns null when nac is not declared in the plugin descriptor, so the check
        // avoids a NullPointerException.
        if (getCommand("nac") != null) {
            getCommand("nac").setExecutor(command);
            getCommand("nac").setTabCompleter(command);
        }

        getLogger().info("NeuroAntiCheat enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("NeuroAntiCheat disabled.");
    }

    public ViolationService getViolationService() {
        return violationService;
    }
}

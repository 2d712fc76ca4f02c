// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.SneakyThrows;
import org.apache.commons.configuration2.YAMLConfiguration;
import org.apache.commons.configuration2.io.FileHandler;

import org.bukkit.command.Command;

@Getter
public abstract class JavaPlugin {
    private final Logger logger = Logger.getGlobal();
    private final Path configFile = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private final Command command = new Command();
    /**
     * getConfig gives null until saveDefaultConfig or reloadConfig runs, whereas real Bukkit loads
     * the file on the first getConfig call.
     */
    private YAMLConfiguration config;

    public void onEnable() {}

    public void onDisable() {}

    /**
     * Ignores the label and returns one shared Command, whereas real Bukkit looks the name up
     * among plugin.yml commands.
     */
    public Command getCommand(String label) { return command; }

    @SneakyThrows
    public void saveDefaultConfig() {
        if (Files.notExists(configFile)) {
            Files.createDirectories(configFile.getParent());
            Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
        }
        reloadConfig();
    }

    @SneakyThrows
    public void reloadConfig() {
        config = new YAMLConfiguration();
        new FileHandler(config).load(configFile.toFile());
    }
}

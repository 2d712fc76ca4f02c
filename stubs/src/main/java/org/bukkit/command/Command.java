// Bukkit stand-in.
package org.bukkit.command;

import lombok.Data;

@Data
public class Command {
    /**
     * Real Bukkit keeps these on PluginCommand, and its Command class is abstract.
     */
    private CommandExecutor executor;
    private TabCompleter tabCompleter;
}

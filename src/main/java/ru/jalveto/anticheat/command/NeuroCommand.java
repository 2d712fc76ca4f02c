/*
 * Implements a single reload subcommand that rereads the plugin config and replies with the
 * configured prefix, colour codes applied, and offers reload as the only tab completion.
 */
package ru.jalveto.anticheat.command;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

import ru.jalveto.anticheat.util.ColorUtil;

public class NeuroCommand implements CommandExecutor, TabCompleter {
    private final JavaPlugin plugin;

    public NeuroCommand(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other argument count or word returns false, which Bukkit treats as wrong usage.
        if (args.length != 1 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }

        plugin.reloadConfig();
        sender.sendMessage(ColorUtil.color(plugin.getConfig().getString("messages.prefix", "&8[&dNeuroAC&8] &7")) + "Config reloaded.");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // This prefix test is case-sensitive, so "r" completes but "R" gives an empty list, even
        // though onCommand ignores case.
        return args.length == 1 && "reload".startsWith(args[0]) ? List.of("reload") : List.of();
    }
}

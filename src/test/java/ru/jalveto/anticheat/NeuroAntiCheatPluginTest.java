/*
 * Drives the plugin against the Bukkit stubs: it enables the plugin once, feeds events straight
 * into the registered listeners and the command, and checks the results through event locations
 * and the messages the stub player records.
 */
package ru.jalveto.anticheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

import ru.jalveto.anticheat.checks.AutoClickerCheck;
import ru.jalveto.anticheat.checks.MovementCheck;

public class NeuroAntiCheatPluginTest {
    private static final NeuroAntiCheatPlugin plugin = new NeuroAntiCheatPlugin();
    /**
     * JUnit 4 makes a new instance per test method, so each test gets a fresh player with no
     * messages, while the static plugin and the Bukkit lists are shared.
     */
    private final Player player = new Player();

    static {
        // Runs once for the class and fills Bukkit.listeners and Bukkit.tasks in registration
        // order; the tests index both by position.
        plugin.onEnable();
    }

    private double move(double x, double y, boolean liquid) {
        // From is the origin, so x and y are the attempted step, and a returned 0 is read as the
        // move being set back.
        var event = new PlayerMoveEvent(player, new Location(null, 0, 0, 0, null), new Location(null, x, y, 0, new Block(liquid)));
        ((MovementCheck) Bukkit.listeners.get(0)).onMove(event);
        return event.getTo().getX();
    }

    @Test
    public void movement() {
        assertEquals(0, move(2, 0, true), 0);
        for (int i = 0; i < 37; i++) {
            player.setClimbing(i == 23);
            player.setGliding(i == 35);
            assertEquals(0.5, move(0.5, i == 36 ? -1 : 0, i == 11), 0);
        }
        // Check state carries across calls, so after the loop's 37 accepted moves, the same plain
        // 0.5 step that passed at i = 0 is expected to be set back.
        assertEquals(0, move(0.5, 0, false), 0);
        player.setGameMode(GameMode.CREATIVE);
        assertEquals(2, move(2, 0, false), 0);
    }

    @Test
    public void autoClickerAndViolations() {
        player.setPermission("neuroanticheat.admin");
        Bukkit.getOnlinePlayers().add(player);
        // 221 swings make 13 runs of 17, because the count is removed after each flag at 17, so
        // every flag reports cps=17; the manual clear at swing 34 comes just after the second flag
        // and does not shift the runs.
        for (int i = 1; i <= 17 * 13; i++) {
            ((AutoClickerCheck) Bukkit.listeners.get(1)).onSwing(new PlayerAnimationEvent(player));
            if (i == 34) {
                Bukkit.tasks.get(0).run();
            }
        }
        assertTrue(player.getMessages().get(12).contains("cps=17, VL=12"));
        assertEquals("\u00A7cKicked by anti-cheat.", player.getMessages().get(13));
    }

    @Test
    public void command() throws Exception {
        var nac = plugin.getCommand("nac");
        Files.writeString(plugin.getConfigFile(), "messages:\n  prefix: '&b'");
        nac.getExecutor().onCommand(player, nac, "nac", new String[] {"reload"});
        assertEquals("\u00A7bConfig reloaded.", player.getMessages().get(0));
        assertEquals(false, nac.getExecutor().onCommand(player, nac, "nac", new String[0]));
        assertEquals("reload", nac.getTabCompleter().onTabComplete(player, nac, "nac", new String[] {"r"}).get(0));
        Files.delete(plugin.getConfigFile());
    }
}

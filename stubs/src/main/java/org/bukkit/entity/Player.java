// Bukkit stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import lombok.Data;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

@Data
public class Player implements CommandSender {
    private final UUID uniqueId = UUID.randomUUID();
    private final List<String> messages = new ArrayList<>();
    private String name, permission;
    private GameMode gameMode;
    private boolean onGround, flying, insideVehicle, climbing, gliding, riptiding;

    /**
     * Matches one stored permission string exactly, whereas real Bukkit resolves attachments,
     * defaults and operator status.
     */
    public boolean hasPermission(String name) { return name.equals(permission); }

    public void sendMessage(String message) { messages.add(message); }

    /**
     * Only records the reason, whereas real Bukkit disconnects the player.
     */
    public void kickPlayer(String message) { messages.add(message); }
}

// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.bukkit.Location;
import org.bukkit.entity.Player;

@Data
@AllArgsConstructor
public class PlayerMoveEvent {
    private Player player;
    private Location from;
    /**
     * Has no cancelled flag, unlike real Bukkit's cancellable move event.
     */
    private Location to;
}

// Bukkit stand-in.
package org.bukkit.event.player;

import lombok.Value;

import org.bukkit.entity.Player;

@Value
public class PlayerAnimationEvent {
    /**
     * Has no animation type or cancelled state, unlike real Bukkit's cancellable event.
     */
    Player player;
}

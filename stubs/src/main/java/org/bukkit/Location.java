// Bukkit stand-in.
package org.bukkit;

import lombok.Value;

import org.bukkit.block.Block;

@Value
public class Location {
    Object world;
    double x;
    double y;
    double z;
    /**
     * The block is stored directly, whereas real Bukkit derives getBlock from the world and
     * coordinates.
     */
    Block block;
}

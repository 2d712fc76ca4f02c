// Bukkit API stand-in.
package org.bukkit;

import lombok.Value;

import org.bukkit.block.Block;

@Value
public class Location {
    Object world;
    double x;
    double z;
    Block block;
}

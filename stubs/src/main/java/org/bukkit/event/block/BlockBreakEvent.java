package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Stand-in for Bukkit's BlockBreakEvent (Spigot 1.8 API).
 */
public class BlockBreakEvent extends BlockEvent implements Cancellable {
    /**
     * This event lacks Bukkit's dropped-experience amount.
     */
    private final Player player;

    public BlockBreakEvent(Block theBlock, Player player) {
        super(theBlock);
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}

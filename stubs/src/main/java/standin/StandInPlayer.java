package standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * The stand-in server's player: the messages received, the permissions granted, the level, and an
 * inventory whose slot 0 is held in hand.
 */
public class StandInPlayer extends StandInEntity.Living implements Player {
    private final StandInServer server;
    private final String name;
    private final StandInInventory.Carried inventory = new StandInInventory.Carried();
    private int level;
    public final List<String> messages = new ArrayList<>();
    public final Set<String> permissions = new HashSet<>();
    public Inventory openInventory;

    StandInPlayer(StandInServer server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public boolean hasPermission(String name) {
        // No ops or permission defaults, unlike a server.
        return permissions.contains(name);
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        // Null when slot 0 is empty, where a server gives an AIR stack.
        return inventory.getItem(0);
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItem(0, item);
    }

    @Override
    public void closeInventory() {
        openInventory = null;
    }

    /**
     * A command line: PlayerCommandPreprocessEvent first, then the command unless it was cancelled.
     */
    @Override
    public void chat(String message) {
        // Every message runs as a command with its first character cut; a server chats one without
        // '/'.
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
        server.callEvent(event);
        if (!event.isCancelled()) server.dispatchCommand(this, message.substring(1));
    }
}

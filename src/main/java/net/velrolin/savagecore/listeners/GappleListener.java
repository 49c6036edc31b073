/*
 * Puts a per-player cooldown on eating golden apples, tracked by player name. The first eat is
 * allowed and starts a gapple-cooldown second timer; eats during that time are cancelled with a
 * message.
 */
package net.velrolin.savagecore.listeners;

import java.util.HashSet;
import java.util.Set;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class GappleListener implements Listener {

    /**
     * Holds player names, not UUIDs; the set is public and static, so code outside this class can
     * read or change it.
     */
    public static Set<String> onCooldown = new HashSet<>();

    @EventHandler
    public void onEat(PlayerItemConsumeEvent event) {
        if (event.getItem().getType() != Material.GOLDEN_APPLE) {
            return;
        }

        if (onCooldown.contains(event.getPlayer().getName())) {
            event.getPlayer().sendMessage(
                    Message.GAPPLE_COOLDOWN.getMessage());
            event.setCancelled(true);
            return;
        }

        onCooldown.add(event.getPlayer().getName());
        event.getPlayer().sendMessage(
                Message.GAPPLE_EAT.getMessage().replace("{time}",
                        SavageCore.instance.getConfig().getInt("gapple-cooldown")+""));

        // Seconds times 20 gives ticks: with gapple-cooldown 30 the name is removed after 600
        // ticks, and the player can then eat again.
        Bukkit.getScheduler().runTaskLater(SavageCore.instance, () -> {
            onCooldown.remove(event.getPlayer().getName());
        }, SavageCore.instance.getConfig().getInt("gapple-cooldown") * 20);
    }
}

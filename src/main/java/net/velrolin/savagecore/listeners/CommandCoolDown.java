/*
 * Adds a per-player cooldown between commands. A player who runs a command is recorded with
 * cool-down-time seconds, later commands are cancelled with the remaining time shown, and a
 * repeating task counts every entry down once a second. startCommandCoolDownTimer must be called
 * after SavageCore.instance is set, or entries are never removed.
 */
package net.velrolin.savagecore.listeners;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.velrolin.savagecore.SavageCore;
import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandCoolDown implements Listener {
    /**
     * Remaining seconds per player UUID; the event handler reads and adds entries, and the timer
     * counts them down, both on the server thread.
     */
    private static HashMap<UUID, Integer> cooldown = new HashMap<>();

    public static void startCommandCoolDownTimer() {
        new BukkitRunnable() {
            @Override
            public void run() {

                // Removing through the iterator drops expired entries mid-loop without a
                // ConcurrentModificationException.
                Iterator<Map.Entry<UUID, Integer>> iterator = cooldown.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<UUID, Integer> entry = iterator.next();
                    int currentTime = entry.getValue();
                    // An entry at 1 is removed instead of reaching 0, so with cool-down-time 3 the
                    // value goes 3, 2, 1 and is then removed: three timer runs.
                    if (currentTime > 1) {
                        entry.setValue(Math.subtractExact(currentTime, 1));
                    } else {
                        iterator.remove();
                    }
                }

            }
        }.runTaskTimer(SavageCore.instance, 0, 20L);
    }

    @EventHandler
    public void commandCoolDown(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        if (!SavageCore.instance.getConfig().getBoolean("cmd-cooldowns")) return;

        // The command that starts a cooldown runs itself; only later commands are blocked, and
        // players with the bypass permission are never added.
        if (cooldown.containsKey(p.getUniqueId())) {
            e.setCancelled(true);
            String s =Message.COMMAND_COOLDOWN_MESSAGES.getMessage().replace("{time}", cooldown.get(p.getUniqueId()) + "");
            p.sendMessage(Util.color(s));
        } else if (!p.hasPermission(SavageCore.instance.getConfig().getString("cool-down-bypass-permission"))) {
            cooldown.put(p.getUniqueId(), SavageCore.instance.getConfig().getInt("cool-down-time"));
        }
    }

}

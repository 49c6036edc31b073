/*
 * Keeps a faction's id, tag and members, answering zone checks by id and online players through
 * Bukkit.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import com.massivecraft.factions.Faction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The stand-in Factions' faction: an id, a tag and its members.
 */
public class StandInFaction implements Faction {
    private final String id;
    private final String tag;
    public final List<Player> members = new ArrayList<>();

    public StandInFaction(String id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public boolean isWilderness() {
        return id.equals("0");
    }

    @Override
    public boolean isSafeZone() {
        return id.equals("-1");
    }

    @Override
    public boolean isWarZone() {
        return id.equals("-2");
    }

    @Override
    public ArrayList<Player> getOnlinePlayers() {
        ArrayList<Player> online = new ArrayList<>(members);
        online.retainAll(Bukkit.getOnlinePlayers());
        return online;
    }
}

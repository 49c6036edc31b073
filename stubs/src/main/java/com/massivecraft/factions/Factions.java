package com.massivecraft.factions;

import java.util.ArrayList;
import java.util.List;

import standin.StandInFaction;

/**
 * Stand-in for Factions' Factions: every faction by tag, the wilderness (id 0), the safe zone (-1)
 * and the war zone (-2) among them.
 */
public class Factions {
    private static final Factions INSTANCE = new Factions();

    private final List<Faction> factions = new ArrayList<>();

    private Factions() {
        factions.add(new StandInFaction("0", "Wilderness"));
        factions.add(new StandInFaction("-1", "SafeZone"));
        factions.add(new StandInFaction("-2", "WarZone"));
    }

    public static Factions getInstance() {
        return INSTANCE;
    }

    public Faction getWilderness() {
        return factions.get(0);
    }

    public StandInFaction createFaction(String tag) {
        StandInFaction faction = new StandInFaction(String.valueOf(factions.size() - 2), tag);
        factions.add(faction);
        return faction;
    }

    /**
     * The faction whose tag starts with the given text, ignoring case; the shortest such tag wins.
     */
    public Faction getBestTagMatch(String start) {
        Faction best = null;
        for (Faction faction : factions) {
            if (faction.getTag().toLowerCase().startsWith(start.toLowerCase())
                    && (best == null || faction.getTag().length() < best.getTag().length())) {
                best = faction;
            }
        }
        return best;
    }
}

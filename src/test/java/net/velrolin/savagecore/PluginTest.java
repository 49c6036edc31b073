/*
 * Builds a new StandInServer in a JUnit temporary directory before each test, loads the plug-in
 * from target/classes and puts Steve online. The helpers send console commands, read the last
 * console or player message, and fire an event and hand it back for checks. The compiled classes
 * in target/classes must exist before the tests run.
 */
package net.velrolin.savagecore;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;
import standin.StandInWorld;

/**
 * Each test gets a new stand-in server that loads the plug-in as the start does (plugin.yml,
 * SavageCore, onEnable), with the player Steve online.
 */
abstract class PluginTest {
    @TempDir
    File root;
    StandInServer server;
    StandInWorld world;
    StandInPlayer player;
    Location spawn;

    @BeforeEach
    void enable() throws Exception {
        server = new StandInServer(root);
        // Loads plugin.yml and the classes from the build output, so the tests run the last
        // compiled code.
        server.loadPlugin(new File("target/classes"));
        world = server.world;
        player = server.join("Steve");
        // The centre of the block at 0,64,0, used as the spawn point for test entities.
        spawn = new Location(world, 0.5, 64, 0.5);
    }

    void console(String commandLine) {
        server.dispatchCommand(server.console, commandLine);
    }

    String lastConsole() {
        // Throws IndexOutOfBoundsException when the console has received no message yet.
        return server.console.messages.get(server.console.messages.size() - 1);
    }

    String lastMessage() {
        // Throws IndexOutOfBoundsException when the player has received no message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    <T extends Event> T call(T event) {
        // The same event object is returned, so tests can read isCancelled or other changes made
        // by the listeners.
        server.callEvent(event);
        return event;
    }
}

package net.velrolin.savagecore;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.milkbowl.vault.economy.Economy;

import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enablingWritesTheDefaultConfigAndHooksTheEconomy() throws Exception {
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")),
                Files.readAllBytes(root.toPath().resolve("plugins/SavageCore/config.yml")));
        assertSame(server.getRegistration(Economy.class).getProvider(), SavageCore.economy);
    }

    @Test
    void reloadRereadsConfigYml() throws Exception {
        // A reload sent by the player brings no message back, while the bare console command
        // answers with usage that names reload.
        player.chat("/rhqcore reload");
        assertTrue(player.messages.isEmpty());
        console("rhqcore");
        assertTrue(lastConsole().contains("rhqcore reload"));

        Path config = root.toPath().resolve("plugins/SavageCore/config.yml");
        // The links and broadcast format written here show up through their commands: the format
        // '%message%!' turns 'hi' into 'hi!'.
        Files.write(config, "links: [fresh]\nBroadcast: {Format: ['%message%!']}\n".getBytes(StandardCharsets.UTF_8));
        console("rhqcore reload");
        assertEquals("\u00A7c(!)Reload Complete!", lastConsole());
        console("links");
        assertEquals("fresh", lastConsole());
        console("broadcast hi");
        assertEquals("hi!", lastConsole());
    }
}

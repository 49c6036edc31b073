/*
 * Runs each command and checks its items, tags, messages, permission refusals and argument errors.
 * Player commands go through player.chat with a leading slash, and console commands go through
 * console without one. Every test starts from the fresh server that PluginTest builds. Expected
 * text is compared after colour translation, through Message.getMessage or Util.color.
 */
package net.velrolin.savagecore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import com.massivecraft.factions.Factions;

import net.velrolin.savagecore.utils.Message;
import net.velrolin.savagecore.utils.Util;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandInFaction;

class CommandsTest extends PluginTest {

    @Test
    void bottleTradesThirtyLevelsForATaggedBottle() {
        // 45 levels minus the 30 that /bottle takes leaves 15, and the tagged bottle lands in the
        // empty hand.
        player.setLevel(45);
        player.chat("/bottle");
        assertEquals(15, player.getLevel());
        assertEquals(Material.EXP_BOTTLE, player.getItemInHand().getType());
        assertTrue(player.getItemInHand().getTags().containsKey("bottle"));
        assertEquals(Message.BOTTLE_SUCCESS.getMessage(), lastMessage());
        // With the bottle in one of the 36 storage slots, 35 × 64 stone fills every other slot.
        // The second bottle then cannot fit and is dropped into the world, which makes it the
        // first entity.
        player.getInventory().addItem(new ItemStack(Material.STONE, 35 * 64));
        player.setLevel(30);
        player.chat("/bottle");
        assertEquals(Material.EXP_BOTTLE, ((Item) world.getEntities().get(0)).getItemStack().getType());
    }

    @Test
    void bottleRefusesUnderThirtyLevelsAndTheConsole() {
        // One level short of 30: the level is unchanged, no bottle is given and NOT_ENOUGHEXP is
        // sent.
        player.setLevel(29);
        player.chat("/bottle");
        assertEquals(29, player.getLevel());
        assertNull(player.getItemInHand());
        assertEquals(Message.NOT_ENOUGHEXP.getMessage(), lastMessage());
        console("bottle");
        assertEquals(Message.NOT_PLAYER.getMessage(), lastConsole());
    }

    @Test
    void broadcastSendsEachFormatLineToEveryone() {
        // The console may broadcast without a permission; the message is wrapped in the configured
        // format line and reaches the online player.
        console("broadcast Hello &aall");
        assertEquals(Util.color("&8[&cBroadcast&8] &fHello &aall"), lastMessage());
        player.chat("/broadcast hi");
        assertEquals(Message.NO_PERMISSION.getMessage(), lastMessage());
        // Players need "rhqcore.broadcast"; once granted, the broadcast also reaches the console.
        player.permissions.add("rhqcore.broadcast");
        player.chat("/broadcast hi");
        assertEquals(Util.color("&8[&cBroadcast&8] &fhi"), lastConsole());
        // No message argument sends the usage line back to whichever sender ran the command.
        player.chat("/broadcast");
        assertEquals(Message.BROADCAST_COMMAND_USAGE.getMessage(), lastMessage());
        console("broadcast");
        assertEquals(Message.BROADCAST_COMMAND_USAGE.getMessage(), lastConsole());
    }

    @Test
    void crophopperGivesTaggedHoppers() {
        // The console gives two hoppers to Steve by name; Steve receives CROPHOPPER_GET and the
        // console gets the filled-in CROPHOPPER_GIVE.
        console("crophopper Steve 2");
        ItemStack hoppers = player.getItemInHand();
        assertEquals(Material.HOPPER, hoppers.getType());
        assertEquals(2, hoppers.getAmount());
        assertEquals(true, hoppers.getTags().get("crophopper"));
        assertEquals(Message.CROPHOPPER_GET.getMessage(), lastMessage());
        assertEquals(Util.color("&aYou gave Steve 2 crop hoppers."), lastConsole());
    }

    @Test
    void giveCommandsAnswerBadArguments() {
        for (String command : new String[]{"crophopper", "lightningwand", "traypickaxe"}) {
            player.chat("/" + command + " Steve 1");
            assertEquals(Message.NO_PERMISSION.getMessage(), lastMessage());
            console(command + " Steve");
            // A wrong argument count produces at least two console lines, and the line before last
            // names the 2 expected arguments.
            assertTrue(server.console.messages.get(server.console.messages.size() - 2).contains("2 arguments"));
            // An unknown player name and a non-numeric amount each get their own error line.
            console(command + " Nobody 1");
            assertTrue(lastConsole().contains("player name"));
            console(command + " Steve one");
            assertTrue(lastConsole().contains("integer"));
        }
        // None of the refused or malformed calls handed out an item.
        assertNull(player.getItemInHand());
    }

    @Test
    void facmuteMutesEveryOnlineMember() {
        // The lowercase prefix "bra" passed below is enough to find the faction "Bravo".
        StandInFaction faction = Factions.getInstance().createFaction("Bravo");
        faction.members.add(player);
        // With the receive permission, the online member gets the faction mute notice as their
        // last message.
        player.permissions.add("vestacore.facmute.receive");
        console("facmute bra 1h spam");
        // Each reason word is followed by a space, so "spam" becomes "spam " before " -s" is
        // appended; this gives the double space here and the trailing space in the notice.
        assertTrue(server.dispatched.contains("mute Steve 1h spam  -s"));
        assertEquals(Util.color("&cThe faction &fBravo &chas been muted for &f1h&c. &7spam "), lastMessage());
    }

    @Test
    void facmuteAnswersBadArguments() {
        console("facmute");
        assertEquals(Message.FACMUTE_COMMAND_USAGE.getMessage(), lastConsole());
        // The error cases in order: an unknown faction, a faction with nobody online, a duration
        // that is not a duration ("soon"), and a player without permission.
        console("facmute Nosuch 1h");
        assertEquals("\u00A7cFaction not found.", lastConsole());
        StandInFaction faction = Factions.getInstance().createFaction("Charlie");
        console("facmute Charlie 1h");
        assertEquals(Message.FACMUTE_NOONE_ONLINE.getMessage().replace("%faction%", "Charlie"), lastConsole());
        faction.members.add(player);
        console("facmute Charlie soon");
        assertEquals(Message.FACMUTE_COMMAND_USAGE.getMessage(), lastConsole());
        player.chat("/facmute Charlie 1h");
        assertEquals(Message.NO_PERMISSION.getMessage(), lastMessage());
        // None of the refused calls dispatched a mute command.
        assertFalse(server.dispatched.stream().anyMatch(line -> line.startsWith("mute")));
    }

    @Test
    void effectCommandsToggleEndlessEffects() {
        String[] commands = {"fireresistance", "invisibility", "nightvision"};
        PotionEffectType[] effects = {PotionEffectType.FIRE_RESISTANCE, PotionEffectType.INVISIBILITY,
                PotionEffectType.NIGHT_VISION};
        for (int i = 0; i < commands.length; i++) {
            // The first run adds the effect and the second removes it; the console is refused
            // because it is not a player.
            player.chat("/" + commands[i]);
            assertTrue(player.hasPotionEffect(effects[i]));
            player.chat("/" + commands[i]);
            assertFalse(player.hasPotionEffect(effects[i]));
            console(commands[i]);
            assertEquals(Message.NOT_PLAYER.getMessage(), lastConsole());
        }
    }

    @Test
    void graceperiodFlipsAndSavesTheGracePeriod() {
        // Without "savagecore.graceperiod" the command sends the player nothing at all.
        player.chat("/graceperiod");
        assertTrue(player.messages.isEmpty());
        player.permissions.add("savagecore.graceperiod");
        player.chat("/graceperiod");
        assertEquals(Message.GRACE_PERIOD.getMessage().replace("{status}", "true"), lastMessage());
        // The flipped value is saved to the plug-in's config.yml under the temporary server root.
        File config = new File(root, "plugins/SavageCore/config.yml");
        assertTrue(FileConfiguration.loadConfiguration(config).getBoolean("grace-period"));
    }

    @Test
    void lightningwandGivesAWandWithDurability() {
        // The durability tag, the display name and the second lore line all carry the use count,
        // 5.
        console("lightningwand Steve 5");
        ItemStack wand = player.getItemInHand();
        ItemMeta meta = wand.getItemMeta();
        assertEquals(Material.STICK, wand.getType());
        assertEquals(5, wand.getTags().get("durability"));
        assertEquals(Util.color("&eLightning Wand &7(5)"), meta.getDisplayName());
        assertEquals(Util.color("&7Uses left: &f5"), meta.getLore().get(1));
        assertEquals(1, meta.getEnchants().get(Enchantment.DURABILITY));
    }

    /**
     * The radius, 3, appears in the tag, the display name and the first lore line, and the pickaxe
     * gets Efficiency 5.
     */
    @Test
    void traypickaxeGivesAPickaxeWithRadius() {
        console("traypickaxe Steve 3");
        ItemStack pickaxe = player.getItemInHand();
        ItemMeta meta = pickaxe.getItemMeta();
        assertEquals(Material.DIAMOND_PICKAXE, pickaxe.getType());
        assertEquals(3, pickaxe.getTags().get("radius"));
        assertEquals(Util.color("&bTray Pickaxe &7(3)"), meta.getDisplayName());
        assertEquals(Util.color("&7Mines a radius of &f3&7."), meta.getLore().get(0));
        assertEquals(5, meta.getEnchants().get(Enchantment.DIG_SPEED));
    }

    @Test
    void linksAndPayoutPrintTheirConfigLines() {
        player.chat("/links");
        player.chat("/payout");
        // /links prints two config lines and /payout prints two; together they must be exactly the
        // player's four messages, in order.
        assertEquals(Util.color(Arrays.asList("&aWebsite: &fwww.example.com", "&aDiscord: &fdiscord.example.com",
                "&aFaction top payouts:", "&f1st place: &a$100")), player.messages);
    }
}
